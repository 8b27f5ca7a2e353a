/*
 * Declares the storage calls for CombinedRecomendedProduct rows. These are single and bulk inserts
 * that overwrite rows with a clashing key, a read sorted by productCategoryID, and a delete of the
 * whole table.
 */
package com.ixnevex.drive.persistence.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct;

import java.util.List;

@Dao
public interface CombinedProductsDao {

    @Insert(onConflict = REPLACE)
    void insert(CombinedRecomendedProduct word);


    @Insert(onConflict = REPLACE)
    void insertAll(List<CombinedRecomendedProduct> words);


    @Query("SELECT * FROM CombinedRecomendedProduct ORDER BY productCategoryID")
    List<CombinedRecomendedProduct> getCombinedProduct();


    @Query("DELETE FROM CombinedRecomendedProduct")
    void deleteAll();
}
