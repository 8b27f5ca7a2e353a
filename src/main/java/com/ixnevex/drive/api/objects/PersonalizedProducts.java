package com.ixnevex.drive.api.objects;

import md.a_2;
import md.c_2;

/**
 * One recommended product. productId is a primitive int, so an absent value reads as 0.
 * recommendedDate stays as unparsed text.
 */
public class PersonalizedProducts {

    @a_2
    @c_2("ProductId")
    private int productId;
    @a_2
    @c_2("RecommendedDate")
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
