/*
 * Declares the queries on SavedQuestions rows in three styles: blocking calls that return entities
 * or lists, a Flow of lists for a record, and Kotlin suspend calls that take a Continuation.
 * DefaultImpls holds the body of updateTable for Java callers, built from deleteAll followed by
 * insert.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.SavedQuestions;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface SavedQuestionsDao {

    long insert(SavedQuestions RecordPreSleepQuestion);

    SavedQuestions getAnswer(int recordId);

    Flow<List<SavedQuestions>> getAnswersAsFlow(int recordId);

    /**
     * Seen from Java, a suspend function takes a Continuation and returns either the result or a
     * marker that the call suspended, hence the Object return type.
     */
    Object getAnswerSuspended(int recordId, Continuation<? super SavedQuestions> continuation);

    List<SavedQuestions> getAnswers();

    List<SavedQuestions> getTabAnswers(int parentRecordID);

    Object getTabAnswersSuspended(int parentRecordID, Continuation<? super List<? extends SavedQuestions>> continuation);

    List<SavedQuestions> getAnswers(int parentRecordID);

    void updateTable(SavedQuestions table);

    void deleteRecordsById(int parentRecordID);

    int deleteQuestion(int parentRecordID);

    void deleteAll();

    void deleteQuestionByTabIdAndQuestionId(int tabId, int parentRecordID);

    void updateRecords(int recordId);

    // Default body of updateTable: replaces every saved question with the given one.
    final class DefaultImpls {
        public static void updateTable(SavedQuestionsDao dao, SavedQuestions table) {
            // Deleting first means that afterwards the table holds only the given row.
            dao.deleteAll();
            dao.insert(table);
        }
    }
}
