package sleep.summary

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Room writes of the morning summary, off the main thread: the record marked for upload again
 * and its pre-sleep answers.
 */
class SleepSummaryViewModel : BaseViewModel() {

    fun updateSleepRecord(sleepRecord: SleepRecord?) {
        val record = sleepRecord ?: return
        viewModelScope.launch(Dispatchers.IO) {
            driveDatabase.sleepRecordDao().update(record.isUploaded, record.recordId)
        }
    }

    fun insertPreSleepQuestion(question: RecordPreSleepQuestion) {
        viewModelScope.launch(Dispatchers.IO) {
            driveDatabase.recordPreSleepQuestionDao().insertOrUpdate(question)
        }
    }
}
