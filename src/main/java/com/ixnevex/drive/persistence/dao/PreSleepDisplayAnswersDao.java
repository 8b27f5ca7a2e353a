/*
 * Declares, as abstract methods of a class, storage for displayed pre-sleep answers: single and
 * batch insert, clear, the full list, answers by question id, and an int maximum answer value per
 * question.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer;

import java.util.List;

public abstract class PreSleepDisplayAnswersDao {

    public abstract void insert(PreSleepDisplayAnswer PreSleepDisplayAnswer);

    public abstract void insertAll(List<? extends PreSleepDisplayAnswer> mPreSleepDisplayAnswers);

    public abstract void deleteAll();

    public abstract List<PreSleepDisplayAnswer> getQuesAns();

    public abstract List<PreSleepDisplayAnswer> getAnswersByQuestionId(int questionId);

    public abstract int getMaxAnsValueByQuesId(int questionId);
}
