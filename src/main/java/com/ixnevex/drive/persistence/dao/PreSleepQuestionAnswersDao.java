/*
 * Declares Room access to PreSleepQuestionAnswer rows: a one-time read of every row, a Flow of the
 * same rows, a replacing insert and a delete of all rows.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The answers given before the coming night, one per question.
 */
@Dao
public interface PreSleepQuestionAnswersDao {
    @Query("SELECT * FROM PreSleepQuestionAnswer")
    List<PreSleepQuestionAnswer> getQuesAns();

    /**
     * Emits the full row list again whenever Room sees the table change.
     */
    @Query("SELECT * FROM PreSleepQuestionAnswer")
    Flow<List<PreSleepQuestionAnswer>> getQuestionsAnswersAsFlow();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PreSleepQuestionAnswer answer);

    @Query("DELETE FROM PreSleepQuestionAnswer")
    void deleteAll();
}
