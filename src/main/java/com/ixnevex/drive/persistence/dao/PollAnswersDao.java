/*
 * Declares insert, clear, list and text-by-id lookup over stored poll answers; PollAnswersDao_Impl
 * supplies the SQL.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.PollAnswers;

import java.util.List;

public interface PollAnswersDao {

    void insert(PollAnswers answer);

    void deleteAllPollAnswers();

    List<PollAnswers> getAllPollAnswers();

    String getAnswerTextById(int answerId);

}
