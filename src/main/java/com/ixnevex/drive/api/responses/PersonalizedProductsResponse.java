/*
 * Reads a StatusCode and a Result object whose Products array becomes a list of
 * PersonalizedProducts.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.PersonalizedProducts;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalizedProductsResponse {
    @Expose
    @SerializedName("Result")
    private Result result;
    @Expose
    @SerializedName("StatusCode")
    private Integer statusCode;

    public Result getResult() {
        return result;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public static class Result {

        @Expose
        @SerializedName("Products")
        private List<PersonalizedProducts> productsPersonalised = null;

        public List<PersonalizedProducts> getPersonalisedProducts() {
            return productsPersonalised;
        }

        public void setPersonalisedProducts(List<PersonalizedProducts> productsPersonalised) {
            this.productsPersonalised = productsPersonalised;
        }
    }
}
