/*
 * Pairs a product id with the date it was recommended, mapped to "ProductId" and
 * "RecommendedDate".
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalizedProducts {

    @Expose
    @SerializedName("ProductId")
    private int productId;
    @Expose
    @SerializedName("RecommendedDate")
    private String recommendedDate;

    /**
     *
     * @return
     *     The productId
     */
    public int getProductId() {
        return productId;
    }

    /**
     *
     * @return
     *     The recommendedDate
     */
    public String getRecommendedDate() {
        return recommendedDate;
    }

    /**
     *
     * @param productId
     *     The ProductId
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     *
     * @param recommendedDate
     *     The RecommendedDate
     */
    public void setRecommendedDate(String recommendedDate) {
        this.recommendedDate = recommendedDate;
    }

}
