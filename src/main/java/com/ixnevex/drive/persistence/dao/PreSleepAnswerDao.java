/*
 * Declares pre-sleep answer storage: a Flow of all rows, a one-off list, lookup by question id,
 * single and batch insert, and clear.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.PreSleepAnswer;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PreSleepAnswerDao {

    Flow<List<PreSleepAnswer>> getAllSleepAnswersAsFlow();

    List<PreSleepAnswer> getPreSleepAnswers();

    PreSleepAnswer getAnswers(int questionId);

    void insert(PreSleepAnswer answer);

    void insertAll(List<? extends PreSleepAnswer> mPreSleepAnswers);

    void deleteAll();

}
