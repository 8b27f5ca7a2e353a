/*
 * Declares the insert, batch insert and delete operations on RecommendedProductsReasons rows that
 * the Room-backed implementation carries out.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.RecommendedProductsReasons;

public interface RecommendedProductsReasonsDao {

    void insert(RecommendedProductsReasons RecommendedProductsReasons);

    void delete(RecommendedProductsReasons user);

    void insertAll(RecommendedProductsReasons ...products);
}
