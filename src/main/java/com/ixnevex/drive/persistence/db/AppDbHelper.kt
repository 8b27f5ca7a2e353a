package com.ixnevex.drive.persistence.db

import io.reactivex.Observable
import androidx.lifecycle.LiveData
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.LifeStyleTrends
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord

/**
 * This class implements the methods of the DbHelper interface
 *
 * @property mDriveDatabase Holds the DriveDataBase instance
 */
class AppDbHelper(private val mDriveDatabase: DriveDatabase) : DbHelper {
    /**
     * findRecordId
     *
     * This method implements the operation to get the sleep record with ID
     * @param id  Id of the sleep record
     * @return  SleepRecord
     */
    override fun findRecordId(id: Long): SleepRecord {
        // Each method asks mDriveDatabase for its DAO on every call, so this helper keeps no DAO
        // fields of its own.
        return mDriveDatabase.sleepRecordDao().getSleepRecordById(id)
    }
    /**
     * getCurrentWeekHistory
     *
     * This method implements the operation to get the current weekHistory by days
     * @return  Calculates the current week history
     */
    override fun getCurrentWeekHistory(currentWeek:Int):HistoryWeek {
        // currentWeek goes straight to the DAO query, and this method does no bounds check on it.
        return mDriveDatabase.historyWeekDao().getCurrentWeekHistory(currentWeek)
    }
    /**
     * getAllTrendsBasedOnPreSleepQuestion
     *
     * This method implements the operation to get all the lifestyle trends joined with their pre sleep questions
     * @return  LiveData of the lifestyle trends list
     */

    override fun getAllTrendsBasedOnPreSleepQuestion():LiveData<List<LifeStyleTrends>> {
        // The DAO's LiveData is returned directly, so this method adds no mapping or filtering.
        return mDriveDatabase.lifeStyleTrendsDao().getJoinQueryByID()
    }
    /**
     * This method implements the operation to get all the pre sleep questions from db
     *
     * @return  call that loads the PreSleep questions list
     */
    override fun getAllPresleepQuestions(): Observable<List<PreSleepQuestion>> {
        // The DAO call sits inside a lambda passed to Observable.fromCallable instead of being called directly in
        // this method.
        return Observable.fromCallable({ mDriveDatabase.preSleepQuestionDao().getDisplayQuestionsSorted() })
    }
    /**
     * This method implements the operation to get all the selected pre sleep questions from db
     *
     * @return  call that loads the selected pre sleep questions list
     */
    override fun getAllSelectedPresleepQuestions(): Observable<List<PreSleepQuestion>> {
        // As with getAllPresleepQuestions, the query is wrapped in a lambda for Observable.fromCallable rather than
        // run here.
        return  Observable.fromCallable({mDriveDatabase.preSleepQuestionDao().getSelectedTrendsPreSleepQuestions()} )

    }
    /**
     * This method implements the operation to insert the sleep record to db
     *
     * @param sleepRecord:  Sleep Record to insert
     * @return void
     */
    override fun insertSleepRecord(sleepRecord: SleepRecord) {
        mDriveDatabase.sleepRecordDao().insert(sleepRecord)
    }
    /**
     * This method implements the operation to insert or update the record of a pre sleep question in db
     *
     * @param question:  pre sleep question record
     * @return void
     */
    override fun insertOrUpdateRecordPreSleepQuestion(question: RecordPreSleepQuestion) {
        // Whether this call inserts or updates is decided by the DAO's insertOrUpdate, not by this
        // method.
        mDriveDatabase.recordPreSleepQuestionDao().insertOrUpdate(question)
    }
    /**
     * This method implements the operation which updates the selected state of a question in db
     *
     * @param questionID:  Question ID which needs to be updated
     * @param selected: Boolean value set the isSelect option
     * @return void
     */

  override  fun updateSelectedTrend(questionID: Int, selected: Boolean){
      // The interface method is updateSelectedTrend, but the DAO method it calls is
      // updatedSelectedTrend.
      mDriveDatabase.preSleepQuestionDao().updatedSelectedTrend(questionID, selected)

  }
    /**
     * This method implements the operation to get the highest answer value of a pre sleep question
     *
     * @param questionId:  ID of the question
     * @return highest answer value
     */

    override  fun getMaxAnswerValueByQuesID(questionId: Int):Int{
        return mDriveDatabase.preSleepDisplayAnswersDao().getMaxAnsValueByQuesId(questionId)
    }

    override   fun getLifestyleTrendsByQuestionAndDate(questionID: Int, strDate: String?, daybefore1:String?):Observable<List< LifeStyleTrends>>{
        return Observable.fromCallable({mDriveDatabase.lifeStyleTrendsDao().getTrendsByQuestionAndDate(questionID,strDate)} )
    }

    override   fun getLifeTrendSleepScoreByDate(strDate: String?): Observable<LifeStyleTrends>{
        // A null strDate is passed as-is into the DAO query inside the lambda.
        return  Observable.fromCallable({mDriveDatabase.lifeStyleTrendsDao().getSleepScoreByDate(strDate)} )
    }

    override   fun getLifeTrendBedTimeByDate(strDate: String?): Observable<SleepRecord>{
        // This reads from the sleep record DAO, not the lifestyle trends DAO, and returns a single
        // SleepRecord.
        return  Observable.fromCallable({mDriveDatabase.sleepRecordDao().getBedTimeByDate(strDate)} )
    }
}
