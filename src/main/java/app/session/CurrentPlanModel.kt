/*
 * Loads the user's subscriptions into LiveData for the current-plan screen.
 * fetchUserSubscriptionDetails collects a repository flow in viewModelScope, so collection is
 * cancelled when the model is cleared. Each Resource emission updates the loading, subscription,
 * error and reimbursable streams, and only the first subscription in the list is exposed.
 * settingsRepository is field-injected in init, so it is already set before any fetch can run.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.dalvinex.SettingsRepository
import app.util.ValueHelper
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.tables.Subscription
import javax.inject.Inject
import kotlinx.coroutines.launch

class CurrentPlanModel : ViewModel() {

    private val subscriptionMutable = MutableLiveData<Subscription>()
    val subscription: LiveData<Subscription> = subscriptionMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val errorMutable = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorMutable

    /**
     * Only ever set to true, so it stays null until a qualifying plan arrives and remains true
     * across later emissions.
     */
    private val reimbursableMutable = MutableLiveData<Boolean>()
    val reimbursable: LiveData<Boolean> = reimbursableMutable

    @Inject
    lateinit var settingsRepository: SettingsRepository

    init {
        // Injection runs at construction, before the fragment can call the fetch.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    fun fetchUserSubscriptionDetails() {
        viewModelScope.launch {
            settingsRepository.getUserSubscriptions().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        loadingMutable.value = false
                        // A Success carrying a null or empty list is reported as an error, with
                        // loading already cleared.
                        if (ValueHelper.isNotEmptyCollection(resource.data)) {
                            subscriptionMutable.value = resource.data?.get(0)
                            // Plans carrying the REIMBURSABLE feature are flagged for the view
                            resource.data?.get(0)?.plan?.features?.forEach {
                                // For example, features [A, REIMBURSABLE] set the flag once; a
                                // plan with no such code leaves it unchanged.
                                if (it.code == "REIMBURSABLE") {
                                    reimbursableMutable.value = true
                                }
                            }
                        } else {
                            errorMutable.value = Throwable("Successful call Empty List")
                        }
                    }
                    is Resource.Loading -> loadingMutable.value = true
                    is Resource.Error -> {
                        // Loading is cleared before the error is published, so observers never see
                        // both loading and an error.
                        loadingMutable.value = false
                        errorMutable.value = resource.error
                    }
                }
            }
        }
    }
}
