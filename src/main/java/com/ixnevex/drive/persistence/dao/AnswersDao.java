package com.ixnevex.drive.persistence.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ixnevex.drive.persistence.tables.Answers;

import java.util.List;

/**
 * Room builds the implementation from these annotations; only updateTable carries hand-written
 * logic.
 */
@Dao
public abstract class AnswersDao {

    @Insert(onConflict = REPLACE)
    public abstract void insert(Answers answers);


    @Query("SELECT * FROM Answers")
    public abstract List<Answers> getAnswers();


    @Query("DELETE FROM Answers")
    public abstract void deleteAll();


    /**
     * Clears the table before inserting, so afterwards Answers holds only this row. The delete and
     * the insert run together in a single transaction.
     */
    @Transaction
    public void updateTable(Answers answers) {
        deleteAll();
        insert(answers);
    }
}
