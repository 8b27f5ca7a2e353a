/*
 * Keeps pre-sleep answers in RecordPreSleepQuestion, one row per pair of parentRecordID and
 * questionId. Reads return a record's answers, a single pair, or the record IDs that answered any
 * listed question. Writes go through insertOrUpdate, which looks the pair up before choosing
 * insert or update.
 */
package com.ixnevex.drive.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion

@Dao
abstract class RecordPreSleepQuestionDao {

  @Query("SELECT * FROM RecordPreSleepQuestion WHERE parentRecordID = :recordId")
  abstract fun getQuestionsListByRecordID(recordId: Long): List<RecordPreSleepQuestion>

  /**
   * Null when the record has no answer for that question; insertOrUpdate relies on this to choose
   * insert.
   */
  @Query("SELECT * FROM RecordPreSleepQuestion WHERE parentRecordID = :recordId and questionId= :questionId")
  abstract fun getDataByRecordQuestionID(recordId: Long, questionId: Int): RecordPreSleepQuestion?

  @Query("SELECT parentRecordID FROM  RecordPreSleepQuestion WHERE questionId in (:questionIds)")
  abstract fun getRecordIdListByQuestionID(questionIds: List<Int>): List<Long>

  @Insert
  abstract fun insert(preSleepQuestion: RecordPreSleepQuestion)

  @Query("DELETE FROM RecordPreSleepQuestion")
  abstract fun deleteAll()

  /**
   * Matches the record and question pair and rewrites answerId, answerValue and questionCode; the
   * two key columns are set to the values they already have.
   */
  @Query("UPDATE RecordPreSleepQuestion  SET parentRecordID = :parentRecordId, questionId = :questionId, answerId= :answerId,answerValue= :answerValue , questionCode= :questionCode WHERE parentRecordID = :parentRecordId and questionId= :questionId")
  abstract fun updateRecordQuestion(parentRecordId: Long, questionId: Int, answerId: Int, answerValue: Int, questionCode: String?)

  fun insertOrUpdate(preSleepQuestion: RecordPreSleepQuestion) {
    val recordPreSleepQuestion = getDataByRecordQuestionID(preSleepQuestion.parentRecordID, preSleepQuestion.questionId)

    if (recordPreSleepQuestion == null) {
      insert(preSleepQuestion)
    } else {
      updateRecordQuestion(preSleepQuestion.parentRecordID, preSleepQuestion.questionId, preSleepQuestion.answerId, preSleepQuestion.answerValue, preSleepQuestion.questionCode)
    }
  }
}
