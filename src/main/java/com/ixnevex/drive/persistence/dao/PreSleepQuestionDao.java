/*
 * Declares Room access to PreSleepQuestion: clearing the table, a replacing bulk insert, reads in
 * table or sortOrder order, reads filtered on either selection flag, and per-id flag updates.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.PreSleepQuestion;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Pre-sleep questions: isSelected marks those asked before sleep, isSelectedForTrends those shown
 * in lifestyle trends.
 */
@Dao
public interface PreSleepQuestionDao {
    @Query("DELETE FROM PreSleepQuestion")
    void clearTable();

    @Query("SELECT * FROM PreSleepQuestion")
    List<PreSleepQuestion> getDisplayQuestions();

    @Query("SELECT * FROM PreSleepQuestion ORDER BY sortOrder")
    List<PreSleepQuestion> getDisplayQuestionsSorted();

    @Query("SELECT * FROM PreSleepQuestion WHERE isSelectedForTrends = 1 ORDER BY sortOrder")
    List<PreSleepQuestion> getSelectedTrendsPreSleepQuestions();

    @Query("SELECT * FROM PreSleepQuestion WHERE isSelected = 1 ORDER BY sortOrder")
    Flow<List<PreSleepQuestion>> getAllSelectedPresSleepQuestionsAsFlow();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<? extends PreSleepQuestion> questions);

    /**
     * Room stores the boolean as 1 or 0, so rows set true here match the isSelected = 1 filter; an
     * id with no row changes nothing.
     */
    @Query("UPDATE PreSleepQuestion SET isSelected = :selected WHERE id = :id")
    void updateSelected(int id, boolean selected);

    @Query("UPDATE PreSleepQuestion SET isSelectedForTrends = :selected WHERE id = :id")
    void updatedSelectedTrend(int id, boolean selected);

    /**
     * Reads PreSleepDisplayAnswer rather than this table and returns the text of the answer
     * matching both values, or null when none matches.
     */
    @Query("SELECT text FROM PreSleepDisplayAnswer WHERE parentId = :parentId AND value = :value")
    String getDisplayAnswersByParentIdAndValue(int parentId, int value);
}
