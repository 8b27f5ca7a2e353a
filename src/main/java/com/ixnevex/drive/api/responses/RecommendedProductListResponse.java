/*
 * Wraps the recommended-products reply. The Result object is decoded straight into a
 * PersonalizedRecommendedProducts instance next to an integer status code, and toString renders
 * the whole wrapper back to JSON.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;
import com.ixnevex.drive.persistence.tables.PersonalizedRecommendedProducts;

import com.google.gson.annotations.SerializedName;

public class RecommendedProductListResponse {

    @SerializedName("Result")
    private PersonalizedRecommendedProducts products;

    @SerializedName("StatusCode")
    private int statusCode;

    public PersonalizedRecommendedProducts getProducts() {
        return products;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setProducts(PersonalizedRecommendedProducts products) {
        this.products = products;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Builds a fresh default Gson on each call, so null fields are left out of the output.
        return new Gson().toJson(this);
    }
}
