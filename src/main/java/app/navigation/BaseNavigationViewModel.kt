/*
 * Keeps the user's subscription state in step with the server and forwards device registration,
 * profile updates and local profile saves to their stores. checkSubscription asks for the user
 * plan only when DriveBaseApplication.consumeSessionStart() returns true. UserPlanCallback stores
 * the returned subscriptions, decides from them whether the user is subscribed and on a basic
 * plan, and posts the result to subscribed, which screens read through getSubscribedLiveData.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnevex.drive.DriveBaseApplication
import api.SleepScoreRepository
import com.ixnevex.drive.api.requests.ProfileUpdateRequest
import com.ixnevex.drive.api.responses.UserPlanResponse
import app.base.BaseViewModel
import com.ixnevex.drive.persistence.tables.Profile
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BaseNavigationViewModel : BaseViewModel() {

    private val repository: SleepScoreRepository
            = SleepScoreRepository()

    /**
     * Written only by UserPlanCallback, so it holds no value until a plan response succeeds.
     */
    private var subscribed = MutableLiveData<Boolean>()
    private var subscribedLiveData: LiveData<Boolean>
            = subscribed

    fun checkSubscription() {
        if (DriveBaseApplication.consumeSessionStart()) {
            viewModelScope.launch {
                apiRepository
                    .getUserPlan(UserPlanCallback())
            }
        }
    }

    fun getSubscribedLiveData(): LiveData<Boolean>
            = subscribedLiveData

    fun registerDevice(applicationContext: Context) {
        viewModelScope.launch {
            repository.registerDeviceIfNeeded(applicationContext)
        }
    }

    fun updateDataBase(profile: Profile) {
        viewModelScope.launch {
            driveDatabase.profileDao().update(profile)
        }
    }

    fun updateUserProfile(profileUpdateRequest: ProfileUpdateRequest) {
        viewModelScope.launch {
            repository.updateUserProfile(profileUpdateRequest, ProfileUpdateCallback())
        }
    }

    private inner class UserPlanCallback : Callback<UserPlanResponse> {
        override fun onResponse(
            call: Call<UserPlanResponse>,
            response: Response<UserPlanResponse>
        ) {
            // Only a 200 response with a non-null body and a non-null result changes anything;
            // other codes and onFailure leave subscribed and the stored plan flag as they were.
            if (response.code() == 200) {
                val userPlanResponse = response.body()
                if (userPlanResponse != null) {
                    val subscriptions = userPlanResponse.result
                    if (subscriptions != null) {
                        // All returned subscriptions are stored before the scan, whether or not
                        // any of them is active.
                        driveDatabase.subscriptionDao().insertAll(subscriptions)

                        var subscribed =
                            false
                        // The status check ignores case, but contains("Premium") does not; the
                        // first active entry sets both flags, so for [Expired, Active "Premium
                        // Yearly"] subscribed becomes true, setBasicPlan(false) is called and
                        // later entries are never read.
                        for (subscription in subscriptions) {
                            if (subscription.status.equals("Active", true)) {
                                subscribed = true

                                // Any active plan that is not a premium one counts as basic.
                                preferencesRepository.setBasicPlan(
                                    !subscription.plan.name.contains(
                                        "Premium"
                                    )
                                )

                                break
                            }
                        }

                        // The qualified name is needed because the local subscribed shadows the
                        // field; if no entry was active, false is posted and setBasicPlan is never
                        // called.
                        this@BaseNavigationViewModel.subscribed.postValue(subscribed)
                    }
                }
            }
        }

        override fun onFailure(
            call: Call<UserPlanResponse>,
            t: Throwable
        ) {
        }
    }

    /**
     * Declared without inner, so it holds no reference to the view model; responses and failures
     * are both ignored.
     */
    private class ProfileUpdateCallback : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {

        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
        }
    }
}
