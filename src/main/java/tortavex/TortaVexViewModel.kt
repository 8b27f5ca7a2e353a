/*
 * Holds the report screen's state as LiveData and calls the backend through pendingEvents with
 * Retrofit callbacks. Construction fills the participant label and starts the eligibility request.
 * That request sets nightsTracked from the server, or from a stored preference when the call fails
 * or is unsuccessful. generateTortaVex requests a report for a 30-day window and signals success
 * through reportGenerated. Every update uses postValue, so values can be set from callback
 * threads.
 */
package tortavex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.ixnevex.drive.api.responses.ReimbursableEligibilityResponse
import com.ixnevex.drive.api.responses.SleepReportResponse
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TortaVexViewModel : BaseViewModel() {

    private val nightsTrackedMutable = MutableLiveData<Int>()

    val nightsTracked: LiveData<Int>
        get() = nightsTrackedMutable

    private val participantLabelMutable = MutableLiveData<String>()

    val participantLabel: LiveData<String>
        get() = participantLabelMutable

    private val loadingMutable = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = loadingMutable

    private val reportGeneratedMutable = MutableLiveData<Boolean>()

    val reportGenerated: LiveData<Boolean>
        get() = reportGeneratedMutable

    /**
     * Runs once per view model instance, so recreating the fragment's view does not repeat the
     * eligibility request.
     */
    init {
        updateParticipantLabel()
        fetchEligibilityReport()
    }

    private fun fetchEligibilityReport() {
        viewModelScope.launch {
            // loading turns true before each request and false in every completion path below.
            loadingMutable.postValue(true)
            pendingEvents.getReimbursableEligibility(object : Callback<ReimbursableEligibilityResponse> {
                override fun onFailure(
                    call: Call<ReimbursableEligibilityResponse>,
                    t: Throwable
                ) {
                    nightsTrackedMutable.postValue(preferencesRepository.userFlags)
                    t.printStackTrace()
                    loadingMutable.postValue(false)
                }

                override fun onResponse(
                    call: Call<ReimbursableEligibilityResponse>,
                    response: Response<ReimbursableEligibilityResponse>
                ) {
                    if (response.isSuccessful) {
                        // If a successful response has a null body or result, the !! throws inside
                        // onResponse and no value is posted. Otherwise the count is also saved
                        // into preferencesRepository.userLevel.
                        nightsTrackedMutable.postValue(response.body()?.result?.nightsTracked!!)
                        preferencesRepository.userLevel = response.body()?.result?.nightsTracked!!
                    } else {
                        // A non-2xx response falls back to the stored value, the same as a network
                        // failure.
                        nightsTrackedMutable.postValue(preferencesRepository.userFlags)
                    }
                    loadingMutable.postValue(false)
                }
            })
        }
    }

    fun generateTortaVex() {
        viewModelScope.launch {
            loadingMutable.postValue(true)
            // The report covers the last 30 days up to today
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val endDate = sdf.format(calendar.time)
            // The end date is today and the start date is 30 calendar days earlier, both formatted
            // as yyyy-MM-dd.
            calendar.add(Calendar.DATE, -30)
            val startDate = sdf.format(calendar.time)

            pendingEvents.requestSleepReport(startDate, endDate, object : Callback<SleepReportResponse> {
                override fun onFailure(call: Call<SleepReportResponse>, t: Throwable) {
                    // The fragment ignores false, so a failure only clears loading.
                    reportGeneratedMutable.postValue(false)
                    loadingMutable.postValue(false)
                }

                override fun onResponse(
                    call: Call<SleepReportResponse>,
                    response: Response<SleepReportResponse>
                ) {
                    // loading is cleared for any response. reportGenerated changes only on
                    // success, so an unsuccessful response leaves its previous value.
                    loadingMutable.postValue(false)
                    if (response.isSuccessful) {
                        reportGeneratedMutable.postValue(true)
                    }
                }
            })
        }
    }

    fun updateParticipantLabel() {
        // Joins the locale and email with one space. Empty values still produce the separating
        // space.
        val format = "${preferencesRepository.userLocale} ${preferencesRepository.userEmail}"
        participantLabelMutable.postValue(format)
    }
}
