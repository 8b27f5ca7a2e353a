/*
 * Declares Room access to the SolutionsCategory table: look up one category by categoryId, insert
 * or replace a category, and set only the selected flag of one category by id.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.SolutionsCategory;

@Dao
public interface SolutionsCategoryDao {
    @Query("SELECT * FROM SolutionsCategory WHERE categoryId = :categoryId")
    SolutionsCategory get(int categoryId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SolutionsCategory category);

    @Query("UPDATE SolutionsCategory SET selected = :selected WHERE categoryId = :categoryId")
    void update(int categoryId, boolean selected);
}
