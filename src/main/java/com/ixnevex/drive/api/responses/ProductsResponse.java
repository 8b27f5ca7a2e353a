/*
 * Binds a single Product table object under Result with a StatusCode, and toString dumps it as
 * JSON.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;
import com.ixnevex.drive.persistence.tables.Product;

import com.google.gson.annotations.SerializedName;

public class ProductsResponse {

    @SerializedName("Result")
    private Product products;
    @SerializedName("StatusCode")
    private int statusCode;

    public Product getProducts() {
        return products;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setProducts(Product products) {
        this.products = products;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
