package repository

import app.base.BaseViewModel
import com.ixnevex.drive.persistence.tables.SleepRecord

/**
 * Gives the aura tutorial the night it explains, read from the local database; null when no
 * record has the id.
 */
class SleepRecordRepository : BaseViewModel() {

    fun getSleepRecord(recordId: Long): SleepRecord? =
        driveDatabase.sleepRecordDao().getSleepRecordById(recordId)
}
