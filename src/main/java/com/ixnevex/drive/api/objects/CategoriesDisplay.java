/*
 * Holds a display text, a products home URL and a list of SolutionsCategory rows, mapped by Gson
 * to the capitalized keys named in @SerializedName. Values arrive either from Gson filling the
 * fields directly or from the setters, and nothing is checked or derived.
 */
package com.ixnevex.drive.api.objects;

import com.ixnevex.drive.persistence.tables.SolutionsCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesDisplay {

    @Expose
    @SerializedName("DisplayText")
    private String displayText;
    @Expose
    @SerializedName("ProductsHomeUrl")
    private String productsHomeUrl;
    @Expose
    @SerializedName("Categories")
    private List<SolutionsCategory> categories = null;

    /**
     *
     * @return
     *     The categories
     */
    public List<SolutionsCategory> getCategories() {
        return categories;
    }

    /**
     *
     * @return
     *     The displayText
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     *
     * @return
     *     The productsHomeUrl
     */
    public String getProductsHomeUrl() {
        return productsHomeUrl;
    }

    /**
     *
     * @param categories
     *     The categories
     */
    public void setCategories(List<SolutionsCategory> categories) {
        this.categories = categories;
    }

    /**
     *
     * @param displayText
     *     The displayText
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     *
     * @param productsHomeUrl
     *     The productsHomeUrl
     */
    public void setProductsHomeUrl(String productsHomeUrl) {
        this.productsHomeUrl = productsHomeUrl;
    }

}
