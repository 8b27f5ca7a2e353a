package com.ixnevex.drive.persistence.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ixnevex.drive.persistence.tables.DOB;

import java.util.List;

@Dao
public abstract class DOBDao {

    @Insert(onConflict = REPLACE)
    public abstract void insert(DOB answers);


    @Query("SELECT * FROM DOB")
    public abstract List<DOB> getDOB();


    @Query("DELETE FROM DOB")
    public abstract void deleteAll();


    /**
     * Clears the table first, so afterwards DOB holds only this row. The delete and the insert run
     * together in one transaction.
     */
    @Transaction
    public void updateTable(DOB answers) {
        deleteAll();
        insert(answers);
    }
}
