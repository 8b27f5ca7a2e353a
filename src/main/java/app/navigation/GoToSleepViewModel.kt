/*
 * Exposes the subscription state, its inverse and the day-zero report status as LiveData for the
 * go-to-sleep screen. The repository is filled in by the app component in init.
 * getDayZeroReportProgress collects report results on the IO dispatcher. Each successful result is
 * posted to reportStatus, and the total sleep time and record count are saved back through the
 * repository.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.objects.DayZeroReportStatus
import app.base.BaseViewModel
import app.dalvinex.DayZeroReportRepository
import app.util.parseDurationSeconds
import app.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GoToSleepViewModel : BaseViewModel() {
    /**
     * Must be set by the inject call in init before getDayZeroReportProgress runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dayZeroReportRepository: DayZeroReportRepository

    private var subscribed: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val subscribedLiveData: LiveData<Boolean> = subscribed

    private val reportStatus: MutableLiveData<DayZeroReportStatus> = MutableLiveData()
    val reportStatusLiveData: LiveData<DayZeroReportStatus> = reportStatus

    private var unsubscribed: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val unsubscribedLiveData: LiveData<Boolean> = unsubscribed

    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance())
            .inject(this)
    }

    @Suppress("SameParameterValue")
    private fun setSubscribed(subscribed: Boolean) {
        this.subscribed.postValue(subscribed)
    }

    // Holds the inverse of the given subscription state.
    @Suppress("SameParameterValue")
    private fun setUnsubscribed(unsubscribed: Boolean) {
        // Unlike setSubscribed, this sets the value right away, so it must run on the main thread.
        this.unsubscribed.value = unsubscribed.not()
    }

    /**
     * updateSubscription(true) posts true to subscribed and sets unsubscribed to false;
     * unsubscribed is updated at once, while subscribed only changes once the posted value is
     * delivered.
     */
    fun updateSubscription(isSubscribed: Boolean) {
        setSubscribed(isSubscribed)
        setUnsubscribed(isSubscribed)
    }

    fun getDayZeroReportProgress() {
        // Each call starts a new collection, and the collector runs off the main thread, which is
        // why the handler uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            dayZeroReportRepository.getDayZeroReportStatus().collect(ReportStatusCollector())
        }
    }

    private inner class ReportStatusCollector : FlowCollector<Resource<DayZeroReportStatus>> {
        override suspend fun emit(value: Resource<DayZeroReportStatus>) {
            handleReportStatus(value)
        }

        private suspend fun handleReportStatus(result: Resource<DayZeroReportStatus>) {
            val data = result.data
            // Loading and error results, and successes with null data, are skipped, so neither
            // reportStatus nor the saved period changes for them.
            if (data == null || result !is Resource.Success) return
            reportStatus.postValue(data)
            val totalSleepTime = data.totalSleepTime
            // A null totalSleepTime is saved as 0 rather than skipping the save.
            val total = totalSleepTime?.let { it.parseDurationSeconds() } ?: 0
            val days = data.totalRecords
            dayZeroReportRepository.saveReportPeriod(
                total,
                days
            )
        }
    }
}
