/*
 * Exposes the user's selected goal and a loading flag to the UI through read-only LiveData, backed
 * by an injected UserProfileRepository. fetchUserSelectedGoal collects the repository's
 * selected-goal stream in viewModelScope and turns each emitted Resource into goal and loading
 * updates. updateUserSleepGoal sends a new goal on the IO dispatcher and ignores what comes back.
 */
package goalselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnevex.drive.DriveApplication
import app.data.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dalvinex.UserProfileRepository

class GoalSelectionViewModel : ViewModel()
{
    init
    {
        // Injection runs in init, so the lateinit repository is set before either public method
        // can reach it.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    private val goalData = MutableLiveData<Int>()
    val goal: LiveData<Int> = goalData
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    fun fetchUserSelectedGoal()
    {
        viewModelScope.launch {
            loadingData.value = true
            // Each emission is handled as it arrives. Error only clears loading and keeps the
            // previous goal, and any other Resource state switches loading back on.
            userProfileRepository.getSelectedGoal().collect {
                when (it)
                {
                    is Resource.Success ->
                    {
                        goalData.value = it.data;
                        loadingData.value = false
                    }
                    is Resource.Error ->
                        {
                            loadingData.value = false
                        }
                    else ->
                    {
                        loadingData.value = true
                    }
                }
            }
        }
    }

    fun updateUserSleepGoal(sleepGoal: Int)
    {
        viewModelScope.launch(Dispatchers.IO) {
            // The collector is empty, so neither goal nor loading changes in response to this
            // update.
            userProfileRepository.updateUserGoal(sleepGoal).collect {}
        }
    }
}
