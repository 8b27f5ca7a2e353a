/*
 * Runs the landing screen's network checks through sleepScoreRepository callbacks and records the
 * outcomes in preferencesRepository. checkPromoCode keeps only Google Play Store offers for new
 * customers. For a Code offer it chains into exchangePromoCode, and for a Plan offer it stores the
 * plan token and flags directly. checkResearchMode and updateUserSubscriptionStatus each set a
 * single flag from a list in the response. Failures are at most logged and never reach the UI, and
 * any response code other than 200 is ignored.
 */
package landing

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.responses.Codable
import com.ixnevex.drive.api.responses.PromoCodeCheckResponse
import com.ixnevex.drive.api.responses.PromoCodeExchangeResponse
import com.ixnevex.drive.api.responses.UserPlanResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LandingViewModel : BaseViewModel()
{
    fun checkPromoCode(genericCode: String)
    {
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                sleepScoreRepository.checkPromoCode(genericCode, object : Callback<PromoCodeCheckResponse> {
                    override fun onFailure(call: Call<PromoCodeCheckResponse>, t: Throwable) {
                        val tag = Timber.tag("exchangePromoCode")
                        tag.e("check offer code failed: %s", t.message.toString())
                        DriveApplication().logMessage("checkPromoCode failed: "+ t.message)
                     }
                    override fun onResponse(call: Call<PromoCodeCheckResponse>, response: Response<PromoCodeCheckResponse>) {
                        // Only an exact 200 is handled, so other success codes such as 201 change
                        // nothing.
                        if(response.code() == 200)
                        {
                            response.body()?.let{
                                it.result?.let{
                                    it.offers?.let { offers ->
                                    for (offer in offers)
                                    {
                                        // The store match ignores case, so "google play store"
                                        // passes, but eligibility must be exactly "New". Every
                                        // matching offer is processed. Two Code offers would start
                                        // two exchanges, and a later Plan offer overwrites the
                                        // stored offer name.
                                        if(offer.appStore.equals("Google Play Store", ignoreCase = true)
                                            && offer.customerEligibility == "New")    {

                                            if(offer.offerType == "Code"){
                                                exchangePromoCode(genericCode, offer.offerId, offer.offerName)
                                            }

                                            else if (offer.offerType == "Plan")
                                            {
                                                // Year stores the token through setAppNameB and
                                                // Month through setAppMode. Any other interval
                                                // stores no token but still sets the name and both
                                                // flags below.
                                                if(offer.planInterval == "Year")
                                                {
                                                    preferencesRepository.setAppNameB(offer.appStorePlanToken)
                                                }

                                                if(offer.planInterval == "Month")
                                                {
                                                    preferencesRepository.setAppMode(offer.appStorePlanToken)
                                                }

                                                preferencesRepository.setAppValueA( offer.offerName)
                                                preferencesRepository.setAppFlagT(false)
                                                preferencesRepository.setAppFlagK(true)
                                            }
                                        }
                                    }
                                    }
                                }
                            } } } })
            }
        }
    }

    fun checkResearchMode()
    {
        viewModelScope.launch(Dispatchers.IO){
            sleepScoreRepository.getCodable(object : Callback<Codable> {
                // On failure nothing is done, so the research flag keeps its previous value.
                override fun onFailure(call: Call<Codable>, t: Throwable) {  }
                override fun onResponse(call: Call<Codable>, response: Response<Codable>) {
                    response.body()?.let{
                        it.result?.let{
                            // A matching code sets the flag to true. Its absence never sets it
                            // back to false.
                            if(it.find { it.code == "RESEARCH_MODE"} != null){
                                preferencesRepository.setAppFlagG(true)
                            }
                        }
                    }
                }
            })
        }
    }

    fun exchangePromoCode(code: String, offerId: Int, promoName: String)
    {
        viewModelScope.launch {
            // The caller supplies promoName, and it is what gets stored below, not anything taken
            // from the exchange response.
            sleepScoreRepository.exchangePromoCode(code, offerId, object : Callback<PromoCodeExchangeResponse> {
                override fun onFailure(call: Call<PromoCodeExchangeResponse>, t: Throwable) {
                    val tag = Timber.tag("exchangePromoCode")
                    tag.e("exchange offer code failed: %s", t.message.toString())
                    DriveApplication().logMessage("exchangePromoCode failed: "+ t.message)
                }

                override fun onResponse(call: Call<PromoCodeExchangeResponse>, response: Response<PromoCodeExchangeResponse>) {
                    if(response.code() == 200)
                    {
                        response.body()?.let{
                            it.result?.let{
                               // When the response has no redemptionUrl, a Play Store redeem URL
                               // is built by appending offerCode as the code parameter. Uri.parse
                               // followed by toString gives back the same string, which is then
                               // stored.
                               var redeemUri = it.redemptionUrl ?: "https://play.google.com/redeem?code="+it.offerCode
                                preferencesRepository.setAppValueB(Uri.parse(redeemUri).toString())
                                preferencesRepository.setAppValueA(promoName)
                                // setAppFlagT is cleared just as the Plan branch of checkPromoCode
                                // does, but setAppFlagK is not touched here.
                                preferencesRepository.setAppFlagT(false)
                            }
                        }
                    } }})
        }

    }

    fun updateUserSubscriptionStatus()
    {
        viewModelScope.launch(Dispatchers.IO){
            sleepScoreRepository.getUserPlan( object : Callback<UserPlanResponse> {
                override fun onFailure(call: Call<UserPlanResponse>, t: Throwable) {  }
                override fun onResponse(call: Call<UserPlanResponse>, response: Response<UserPlanResponse>) {
                    if(response.code() == 200)
                    {
                        response.body()?.let{
                            it.result?.let{
                                // Only the first plan whose status is "Active" (any case) counts.
                                // The flag is true when its name lacks "Premium": "Basic Monthly"
                                // gives true and "Premium Annual" gives false. With no active
                                // plan, the flag is left unchanged.
                                it.find { it.status.equals("Active", ignoreCase = true) }?.let { subscription ->
                                    preferencesRepository.setUserFlagC(!subscription.plan.name.contains("Premium"))
                                } } } }
                }
            }) }
    }
}
