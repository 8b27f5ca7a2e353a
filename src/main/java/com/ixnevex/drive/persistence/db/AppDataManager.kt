package com.ixnevex.drive.persistence.db

import io.reactivex.Observable
import androidx.lifecycle.LiveData
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.LifeStyleTrends
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord

/**
 * This is class implements the Data Manager
 *
 * APP DataManger which passes each request on to the DbHelper
 *
 * @constructor mDbHelper: App Data Base helper
 */
  class AppDataManager(private val mDbHelper: DbHelper): DataManager {
      /**
       * This method implements the findById operation in db
       *
       * @param id: Id of the sleep record
       * @return SleepRecord:  Sleep record result
       */
    override fun findRecordId(id: Long): SleepRecord {
        // There is no null check here; the non-null SleepRecord is whatever the DbHelper returns
        // for this id.
        return mDbHelper.findRecordId(id)
    }
    /**
     * This method implements the operation to get all the lifestyle trends joined with their PreSleep questions from db
     *
     * @return LiveData of List of lifestyle trends
     */

    override fun getAllTrendsBasedOnPreSleepQuestion():LiveData<List<LifeStyleTrends>> {
        // The LiveData is handed back as-is, and this class keeps no cached copy of the trends.
        return mDbHelper.getAllTrendsBasedOnPreSleepQuestion()
    }
    /**
     * This method implements the operation to get all the PreSleep questions from db
     *
     * @return call that loads the List of PreSleep questions
     */

    override fun getAllPresleepQuestions(): Observable<List<PreSleepQuestion>> {
        // No query runs here; the Observable built by the DbHelper is returned to the caller unchanged.
        return mDbHelper.getAllPresleepQuestions()
    }
    /**
     * This method implements the operation to get all the selected PreSleep questions from db
     *
     * @return call that loads the List of selected PreSleep questions
     */
    override fun getAllSelectedPresleepQuestions(): Observable<List<PreSleepQuestion>>{
        return mDbHelper.getAllSelectedPresleepQuestions()
    }
    /**
     * This method implements the operation to insert the sleep record to db
     *
     * @param sleepRecord sleep record
     * @return void
     */
    override fun insertSleepRecord(sleepRecord : SleepRecord) {
        mDbHelper.insertSleepRecord(sleepRecord)
    }
    /**
     * This method implements the operation to insert or update the record of PreSleep questions to db
     *
     * @param question:  record with PreSleep questions
     * @return void
     */
    override fun insertOrUpdateRecordPreSleepQuestion(question:RecordPreSleepQuestion) {
        mDbHelper.insertOrUpdateRecordPreSleepQuestion(question)

    }
    /**
     * This method implements the operation to update the Selected Question,  questionID in db
     *
     * @param questionID:  ID of PreSleep Question
     * @param selected:  Boolean value to store as the selected state
     * @return void
     */
    override fun updateSelectedTrend(questionID: Int, selected: Boolean) {
        mDbHelper.updateSelectedTrend(questionID,selected)
    }
    /**
     * This method implements the operation to get the highest answer value of a PreSleep question
     *
     * @return: Highest answer value
     */

    override fun getMaxAnswerValueByQuesID(questionId: Int): Int {
        return mDbHelper.getMaxAnswerValueByQuesID(questionId)
    }

      /**
       * This returns the HistoryWeek for the given week number straight from the DbHelper, with no
       * range check on currentWeek.
       */
      override  fun getCurrentWeekHistory(currentWeek:Int): HistoryWeek{
          return mDbHelper.getCurrentWeekHistory(currentWeek)
      }

      /**
       * Both date strings are forwarded as given, and a null value is not replaced with a default
       * here.
       */
      override   fun getLifestyleTrendsByQuestionAndDate(questionId: Int, strDate: String?, daybefore1:String?):Observable<List< LifeStyleTrends>>{
        return mDbHelper.getLifestyleTrendsByQuestionAndDate(questionId,strDate,daybefore1)
    }

      /**
       * A null strDate is passed through to the DbHelper unchanged.
       */
      override   fun getLifeTrendSleepScoreByDate(strDate: String?): Observable<LifeStyleTrends>{
        return mDbHelper.getLifeTrendSleepScoreByDate(strDate)
    }

      /**
       * This returns the bed time SleepRecord for the date, and a null strDate is forwarded
       * unchanged.
       */
      override   fun getLifeTrendBedTimeByDate(strDate: String?): Observable<SleepRecord>{
          return mDbHelper.getLifeTrendBedTimeByDate(strDate)
    }



}
