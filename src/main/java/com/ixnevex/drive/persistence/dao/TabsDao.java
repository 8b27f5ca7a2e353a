/*
 * Declares access to stored Tabs: list them or stream them, stream one by tab id, insert, clear,
 * and replace the whole set.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;

import com.ixnevex.drive.persistence.tables.Tabs;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface TabsDao {
    void insertAll(List<? extends Tabs> tabs);

    void insert(Tabs tabs);

    List<Tabs> getTabs();

    void deleteAll();

    Flow<List<Tabs>> getAllSavedTabsAsFlow();

    Flow<Tabs> getTabByTabId(int tabId);

    void updateTable(Tabs tabs);

    // Shared body of updateTable: replaces all stored tabs with the given one.
    final class DefaultImpls {
        /**
         * Deleting first and inserting second leaves only the given tab. If insert throws, the
         * table stays empty, because the delete has already run.
         */
        public static void updateTable(TabsDao dao, Tabs tabs) {
            dao.deleteAll();
            dao.insert(tabs);
        }
    }

}
