package app.wiring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.objects.DayZeroReport
import com.ixnevex.drive.api.objects.DayZeroTrend
import com.ixnevex.drive.models.SleepSessionData

import app.dalvinex.DayZeroReportRepository
import app.util.DateUtils2
import app.util.FormatUtils
import app.util.ValueHelper
import app.util.hasText
import app.util.parseDurationSeconds

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade

import app.data.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Exposes a sleep report's totals and first-trend metrics as LiveData, filled by collecting flows
 * from dayZeroReportRepository; each pair keeps a mutable private field behind a read-only public
 * one.
 */
class DayZeroReportViewModel : ViewModel() {

    /**
     * Starts at -1 rather than null, so observers see -1 until updateTotals or a monthly report
     * sets a count.
     */
    private val _totalRecords = MutableLiveData<Int?>(-1)
    val totalRecords: LiveData<Int?> = _totalRecords

    /**
     * Has no initial value, so observers get nothing until updateTotals (with a nonzero count) or
     * a monthly report sets it.
     */
    private val _averageTimeInBed = MutableLiveData<Int?>()
    val averageTimeInBed: LiveData<Int?> = _averageTimeInBed

    private val _sleepEfficiency = MutableLiveData<Int?>(null)
    val sleepEfficiency: LiveData<Int?> = _sleepEfficiency

    private val _sleepDuration = MutableLiveData<Int?>(null)
    val sleepDuration: LiveData<Int?> = _sleepDuration

    private val _totalTimeInBed = MutableLiveData<Int?>(null)
    val totalTimeInBed: LiveData<Int?> = _totalTimeInBed

    private val _chronotypeAlignment = MutableLiveData<Int?>(null)
    val chronotypeAlignment: LiveData<Int?> = _chronotypeAlignment

    private val _waso = MutableLiveData<Int?>(null)
    val waso: LiveData<Int?> = _waso

    private val _bedtimeConsistency = MutableLiveData<Int?>(null)
    val bedtimeConsistency: LiveData<Int?> = _bedtimeConsistency

    private val _wakeupTimeConsistency = MutableLiveData<Int?>(null)
    val wakeupTimeConsistency: LiveData<Int?> = _wakeupTimeConsistency

    private val _label = MutableLiveData<String>()
    val label: LiveData<String> = _label

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Set only by MonthlyReportCollector: false when the first trend is complete, true when only
     * time in bed and bedTimeExit are posted.
     */
    private val _bedTimeExitOnly = MutableLiveData<Boolean>()
    val bedTimeExitOnly: LiveData<Boolean> = _bedTimeExitOnly

    private val _bedTimeExit = MutableLiveData<Int?>(null)
    val bedTimeExit: LiveData<Int?> = _bedTimeExit

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _reportGenerationStarted = MutableLiveData<Boolean>()
    val reportGenerationStarted: LiveData<Boolean> = _reportGenerationStarted

    /**
     * Assigned by the injection in the init block; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dayZeroReportRepository : DayZeroReportRepository

    fun setDefaultLabel() {
        _label.value = DateUtils2.lastThirtyDaysRangeText()
    }

    fun setLabel(stringLabel: String) {
        _label.value = stringLabel
    }

    fun setAlternateLabel() {
        _label.value = DateUtils2.lastMonthRangeText()
    }

    /**
     * Integer division truncates: 1000 over 3 records gives 333. With a count of 0 the record
     * count still updates but the previous average is left as is.
     */
    fun updateTotals(totalTimeInBed: Int, recordCount: Int) {
        _totalRecords.value = recordCount
        if (recordCount != 0) {
            _averageTimeInBed.value = totalTimeInBed / recordCount
        }
    }

    /**
     * Runs on Dispatchers.IO, which is why ReportGenerationCollector only uses postValue and never
     * assigns .value directly.
     */
    fun triggerReportGeneration(sleepSamples: List<SleepSessionData>) {
        viewModelScope.launch(Dispatchers.IO) {
            dayZeroReportRepository.triggerSleepReportGeneration(sleepSamples)
                .collect(ReportGenerationCollector())
        }
    }

    /**
     * Only marks a sync as pending and loads nothing itself; a later get call has to read the
     * refreshed data.
     */
    fun refreshReport() {
        dayZeroReportRepository.markSyncPending()
    }

    fun logDriveEvent(driveEvent: AnalyticsEvent) {
        AnalyticsFacade.instance.track(driveEvent)
    }

    /**
     * Ignores Loading, posts true on Success, and on Error posts either the given error or a
     * generic Throwable.
     */
    private inner class ReportGenerationCollector : FlowCollector<Resource<Unit>> {

        override suspend fun emit(value: Resource<Unit>) {
            when (value) {
                is Resource.Loading -> {
                    // no-op
                }
                is Resource.Success -> {
                    _reportGenerationStarted.postValue(true)
                }
                is Resource.Error -> {
                    // The elvis branch runs only when value.error is null, because let returns the
                    // Unit from postValue, which is never null.
                    value.error?.let { _error.postValue(it) }
                        ?: _error.postValue(Throwable("Failed To trigger report generation"))
                }
            }
        }
    }

    /**
     * Collects on viewModelScope's main dispatcher, which the collector's direct _loading.value
     * assignments rely on.
     */
    fun getDayZeroReportAdditionalData() {
        viewModelScope.launch {
            dayZeroReportRepository.getDayZeroReport().collect(AdditionalDataCollector())
        }
    }

    /**
     * Reads only trends[0] and never changes totals or bedTimeExitOnly; a null resource falls
     * through to the empty else branch.
     */
    private inner class AdditionalDataCollector : FlowCollector<Resource<DayZeroReport>?> {
        override suspend fun emit(value: Resource<DayZeroReport>?) {
            when (value) {
                is Resource.Loading -> {
                    _loading.value = true
                }
                is Resource.Success -> {
                    // _loading is set at once while the metrics below are posted and applied
                    // later, so observers can see loading end before the new values arrive.
                    _loading.value = (false)
                    val report = value.data
                    // If the trends are missing or empty, the loading flag is cleared but every
                    // metric keeps its earlier value.
                    if (report != null && ValueHelper.isNotEmpty(report.trends)) {
                        // The average is scaled by 100 and truncated by toInt, so 0.873 becomes
                        // 87. A null avg posts null.
                        _sleepEfficiency.postValue(report.trends[0].sleepEfficiency?.avg?.times(100)?.toInt())
                        // Each duration metric parses the avg string with parseDurationSeconds and
                        // passes it through FormatUtils.minutesFromSeconds; a null avg posts null
                        // and clears the earlier value.
                        _sleepDuration.postValue(
                            report.trends[0].sleepDuration?.avg
                                ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                        )
                        _bedtimeConsistency.postValue(
                            report.trends[0].bedtimeConsistency?.avg
                                ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                        )
                        _wakeupTimeConsistency.postValue(
                            report.trends[0].wakeupTimeConsistency?.avg
                                ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                        )

                        _chronotypeAlignment.postValue(
                            report.trends[0].chronotypeAlignment?.avg
                                ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                        )
                        _waso.postValue(
                            report.trends[0].waso?.avg
                                ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                        )
                    }
                }
                is Resource.Error -> {
                    // Only clears the loading flag. The error LiveData is not updated and the
                    // metric values stay as they were.
                    _loading.value = (false)
                }
                else -> {}
            }
        }
    }

    fun getMonthlyReportReport(year: String, month: String) {
        viewModelScope.launch {
            dayZeroReportRepository.getMonthlyReport(year, month).collect(MonthlyReportCollector())
        }
    }

    /**
     * Requires non-null sleepDuration, bedtimeConsistency, wakeupTimeConsistency and waso with
     * text in their avg, plus a non-null sleepEfficiency whose avg is not checked.
     * chronotypeAlignment and bedTimeExit are not checked, so a complete trend may still post null
     * for them.
     */
    private fun isCompleteTrend(trend: DayZeroTrend) =
        (trend.sleepDuration != null && hasText(trend.sleepDuration?.avg)) &&
            (trend.sleepEfficiency != null) &&
            (trend.bedtimeConsistency != null && hasText(trend.bedtimeConsistency?.avg)) &&
            (trend.wakeupTimeConsistency != null && hasText(trend.wakeupTimeConsistency?.avg)) &&
            (trend.waso != null && hasText(trend.waso?.avg))

    /**
     * Unlike AdditionalDataCollector, this always posts the totals from the report and then picks
     * between the full metric set and the time-in-bed-only set.
     */
    private inner class MonthlyReportCollector : FlowCollector<Resource<DayZeroReport>?> {
        override suspend fun emit(value: Resource<DayZeroReport>?) {
            when (value) {
                is Resource.Loading -> {
                    _loading.value = true
                }
                is Resource.Success -> {
                    _loading.value = (false)
                    val report = value.data
                    if (report != null) {
                        _totalRecords.postValue(report.totalRecords)
                        // Guarded against zero or negative counts: a parsed totalTimeInBed of
                        // 36000 over 4 records posts 9000, and 0 records posts 0. This value skips
                        // minutesFromSeconds, unlike totalTimeInBed below.
                        _averageTimeInBed.postValue(
                            if (report.totalRecords > 0) {
                                report.totalTimeInBed.parseDurationSeconds() / report.totalRecords
                            } else {
                                0
                            }
                        )

                        // If the trends are empty, only the totals above change; no
                        // bedTimeExitOnly or metric value is posted.
                        if (ValueHelper.isNotEmpty(report.trends)) {
                            // The complete branch never touches totalTimeInBed or bedTimeExit, and
                            // the incomplete branch never touches the other metrics, so values
                            // from an earlier report stay in place.
                            if (isCompleteTrend(report.trends[0])) {
                                // display all fields with values
                                _bedTimeExitOnly.postValue(false)
                                _sleepEfficiency.postValue(report.trends[0].sleepEfficiency?.avg?.times(100)?.toInt())
                                _sleepDuration.postValue(
                                    report.trends[0].sleepDuration?.avg
                                        ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                                )
                                _bedtimeConsistency.postValue(
                                    report.trends[0].bedtimeConsistency?.avg
                                        ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                                )
                                _wakeupTimeConsistency.postValue(
                                    report.trends[0].wakeupTimeConsistency?.avg
                                        ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                                )

                                _chronotypeAlignment.postValue(
                                    report.trends[0].chronotypeAlignment?.avg
                                        ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                                )
                                val waso = report.trends[0].waso?.avg
                                    ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                                _waso.postValue(waso)
                            } else {
                                // display only time in bed and bedtime exit fields with values
                                _bedTimeExitOnly.postValue(true)
                                // Takes the report-level total rather than trends[0], converted
                                // with minutesFromSeconds.
                                _totalTimeInBed.postValue(
                                    FormatUtils.minutesFromSeconds(report.totalTimeInBed.parseDurationSeconds())
                                )
                                _bedTimeExit.postValue(
                                    report.trends[0].bedTimeExit?.avg
                                        ?.let { FormatUtils.minutesFromSeconds(it.parseDurationSeconds()) }
                                )
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    _loading.value = (false)
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the repository's lastSyncTime unchanged, with no further calculation here.
     */
    fun getElapsedTime(): Long {
        return dayZeroReportRepository.lastSyncTime
    }

    /**
     * Placed after every property initializer, so the injection runs only once all LiveData fields
     * already exist.
     */
    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }
}
