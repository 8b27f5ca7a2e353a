/*
 * Declares the Nugget reads and writes. updateTable is the only concrete method: it replaces the
 * table's contents through deleteAll followed by insertAll.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.Nugget;

import java.util.List;

public abstract class NuggetDao {

    public abstract List<Nugget> getAll();

    public abstract void insertAll(Nugget... nuggets);

    public abstract void insertAll(List<? extends Nugget> nuggets);

    public abstract void insert(Nugget nugget);

    public abstract void deleteAll();

    public abstract Nugget getNuggetById(int id);

    public abstract void updateData(String alternateText, String conversionHTML, String studyText, boolean isSelected, int index_i);

    public void updateTable(List<? extends Nugget> nuggets){
        // Deletion runs first, so afterwards the table holds only the passed nuggets; an empty
        // list leaves it empty.
        deleteAll();
        insertAll(nuggets);
    }
}
