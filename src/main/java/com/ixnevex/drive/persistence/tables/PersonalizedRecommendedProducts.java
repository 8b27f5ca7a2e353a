/*
 * Pairs one recommended product with the reason for recommending it and an intro text. These are
 * read from the JSON keys IntroText, Product and Reason; the last two keys differ from their field
 * names.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalizedRecommendedProducts {

    /**
     * Has no JSON key, so it changes only through setRecommendedId.
     */
    private int recommendedId;
    @Expose
    @SerializedName("IntroText")
    private String introText;

    @Expose
    @SerializedName("Product")
    private RecommendedProducts productDescription;

    @Expose
    @SerializedName("Reason")
    private RecommendedProductsReasons productsReason;

    public PersonalizedRecommendedProducts(){
    }

    /**
     * Fills only the three JSON-keyed fields, so recommendedId stays at its default 0.
     */
    public PersonalizedRecommendedProducts(String introText, RecommendedProducts productDescription, RecommendedProductsReasons productsReason){
        this.introText = introText;
        this.productDescription =  productDescription;
        this.productsReason = productsReason;
    }

    public String getIntroText() {
        return introText;
    }

    public RecommendedProducts getProductDescription() {
        return productDescription;
    }

    public RecommendedProductsReasons getProductsReason() {
        return productsReason;
    }

    public int getRecommendedId() {
        return recommendedId;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public void setProductDescription(RecommendedProducts productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductsReason(RecommendedProductsReasons productsReason) {
        this.productsReason = productsReason;
    }

    public void setRecommendedId(int recommendedId) {
        this.recommendedId = recommendedId;
    }
}
