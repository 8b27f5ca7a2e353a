/*
 * Declares access to PersonalizedRecommendedProducts: blocking and Flow-based reads, an id lookup
 * in suspend form, an insert, and deletion of all rows.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.PersonalizedRecommendedProducts;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface PersonalizedRecommendedProductsDao {

    List<PersonalizedRecommendedProducts> getAllPersonalizedRecommendedProducts();

    Flow<List<PersonalizedRecommendedProducts>> getAllPersonalizedRecommendedProductsAsFlow();

    /**
     * Continuation and the Object return are how a Kotlin suspend function appears from Java.
     */
    Object getRecommendedProductById(int id, Continuation<? super PersonalizedRecommendedProducts> continuation);

    Flow<PersonalizedRecommendedProducts> getRecommendedProductByIdAsFlow(int id);

    void insert(PersonalizedRecommendedProducts personalizedRecommendedProducts);

    void deleteAllPersonalizedRecommendedProducts();

}
