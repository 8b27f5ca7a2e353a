/*
 * Room access to the ConsentQuestion table: whole-table reads, bulk insert and delete, lookup by
 * questionId, and an insert-or-update that looks the question up first and then either inserts it
 * or rewrites its server fields.
 */
package com.ixnevex.drive.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixnevex.drive.persistence.tables.ConsentQuestion

@Dao
abstract class ConsentQuestionDao {

  @Query("SELECT * FROM ConsentQuestion")
  abstract fun getAllConsentQuestion(): List<ConsentQuestion>

  @Query("SELECT * FROM ConsentQuestion WHERE questionId = :id limit 1")
  abstract fun getConsentQuestionByID(id: Int): ConsentQuestion?

  @Insert
  abstract fun insert(consentQuestion: ConsentQuestion)

  @Insert
  abstract fun insertAll(consentQuestions: List<ConsentQuestion>)

  @Query("DELETE FROM ConsentQuestion")
  abstract fun deleteAll()

  /**
   * An existing row keeps its stored userAnswer, because updateQuantity does not touch that
   * column; only updateData writes it.
   */
  fun insertOrUpdate(item: ConsentQuestion) {
    val dbItem = getConsentQuestionByID(item.questionId)
    if (dbItem == null) {
      insert(item)
    } else {
      updateQuantity(item.questionId, item.text, item.optOut, item.required)
    }
  }

  @Query("UPDATE ConsentQuestion SET userAnswer =:value WHERE questionId = :id")
  abstract fun updateData(value: Boolean, id: Int)

  @Query("UPDATE ConsentQuestion SET questionId = :id, text = :text, optOut = :optOut, required = :required WHERE questionId =  :id")
  abstract fun updateQuantity(id: Int, text: String?, optOut: Boolean?, required: Boolean?)

  @Query("SELECT required FROM ConsentQuestion  WHERE questionId = :id")
  abstract fun isConsentQuestionRequired(id: Int): Boolean
}
