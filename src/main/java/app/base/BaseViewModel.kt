/*
 * Injects the database and preferences from the application component when the view model is
 * constructed, and gives each view model one SleepScoreRepository.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dalvinex.AppPreferences
import api.SleepScoreRepository
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    /**
     * The injected fields are lateinit with no initializers, so injecting them before their
     * declarations is fine.
     */
    init {
        val appComponent = DriveApplication.getAppComponentOf(DriveApplication.getInstance())
        appComponent.inject(this)
    }

    @Inject
    lateinit var driveDatabase: DriveDatabase
    @Inject lateinit var preferencesRepository: AppPreferences

    val pendingEvents = SleepScoreRepository()
    /**
     * sleepScoreRepository, apiRepository and driveApi all return the same pendingEvents instance.
     */
    val sleepScoreRepository get() = pendingEvents
    val apiRepository get() = pendingEvents
    val driveApi get() = pendingEvents
    var messages = MutableLiveData<String>()

}
