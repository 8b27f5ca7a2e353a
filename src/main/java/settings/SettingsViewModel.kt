/*
 * Exposes settings billing state as read-only LiveData, each backed by a private mutable field.
 * Callbacks passed to pendingEvents fill the subscriptions, the plan name and description, and the
 * purchasable plans. A failure posts a key string to messages instead. The acknowledged flag is
 * seeded from preferences when the view model is built, while acknowledgePurchase only forwards
 * the sku and token.
 */
package settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.FeatureFlags
import app.util.ValueHelper
import com.ixnevex.drive.api.objects.SubscriptionPlan
import com.ixnevex.drive.api.responses.SubscriptionPlansResponse
import com.ixnevex.drive.api.responses.UserPlanResponse
import com.ixnevex.drive.persistence.tables.Subscription
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsViewModel : BaseViewModel() {
    /**
     * This is a getter, not an initializer, so it returns the private field even though that field
     * is declared below it.
     */
    val productPlans: LiveData<List<SubscriptionPlan>> get() = mutableProductPlans
    private val mutableProductPlans = MutableLiveData<List<SubscriptionPlan>>()

    val subscriptions: LiveData<List<Subscription>> get() = mutableSubscriptions
    private val mutableSubscriptions = MutableLiveData<List<Subscription>>()

    val subscribed: LiveData<Boolean> get() = mutableSubscribed
    private val mutableSubscribed = MutableLiveData<Boolean>()

    val acknowledged: LiveData<Boolean> get() = mutableAcknowledged
    private val mutableAcknowledged = MutableLiveData<Boolean>()

    val planName: LiveData<String> get() = mutablePlanName
    private val mutablePlanName = MutableLiveData<String>()

    val planDescription: LiveData<String> get() = mutablePlanDescription
    private val mutablePlanDescription = MutableLiveData<String>()

    /**
     * Evaluated once, when the view model is built.
     */
    val isBillingAvailable = FeatureFlags.isBillingEnabled()

    val hasPremium = preferencesRepository.hasPremium()

    init {
        mutableAcknowledged.value = preferencesRepository.isAcknowledged()
    }

    fun loadUserPlan() {
        pendingEvents.fetchUserPlan(object : Callback<UserPlanResponse> {
            override fun onFailure(call: Call<UserPlanResponse>, t: Throwable) {
                messages.value = "checkSubscription"
            }

            override fun onResponse(
                call: Call<UserPlanResponse>,
                response: Response<UserPlanResponse>
            ) {
                // Only a 200 counts as success; any other code posts the same key as a network
                // failure. A null body or null result leaves every field unchanged.
                if (response.code() == 200){
                    response.body()?.let{ body ->
                        body.result?.let{ subscriptions ->
                            mutableSubscriptions.value = subscriptions
                            // The name and description come from the first subscription only. If
                            // ValueHelper judges the list empty, subscriptions is still replaced,
                            // but the name and description keep their earlier values.
                            if (ValueHelper.isNotEmpty(subscriptions)) {
                                mutablePlanName.value = subscriptions[0].plan.name
                                mutablePlanDescription.value = subscriptions[0].plan.description
                            }
                        }
                    }
                } else {
                    messages.value = "checkSubscription"
                }
            }
        })
    }

    fun loadProductSkus() {
        viewModelScope.launch {
            pendingEvents.fetchSubscriptionPlans(object : Callback<SubscriptionPlansResponse> {
                override fun onFailure(call: Call<SubscriptionPlansResponse>, t: Throwable) {
                    messages.value = "getProductSKUs"
                }

                override fun onResponse(
                    call: Call<SubscriptionPlansResponse>,
                    response: Response<SubscriptionPlansResponse>
                ) {
                    // Unlike loadUserPlan, this does not check the status code. A missing body or
                    // result leaves productPlans as it was.
                    response.body()?.let { body ->
                        body.result?.let {
                            mutableProductPlans.value = it
                        }
                    }
                }

            })
        }
    }

    fun setSubscribed(isSubscribed: Boolean) {
        mutableSubscribed.value = isSubscribed
    }

    fun acknowledgePurchase(sku: String, token: String) {
        pendingEvents.postAcknowledgement(sku, token)
    }
}
