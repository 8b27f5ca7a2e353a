package com.ixnevex.drive.api.objects;

import com.ixnevex.drive.persistence.tables.SolutionsCategory;

import java.util.List;

import md.a_2;
import md.c_2;

/**
 * Display payload for a category list: heading text, a products link and the categories
 * themselves. All fields start null and stay null until set.
 */
public class CategoriesDisplay {

    @a_2
    @c_2("DisplayText")
    private String displayText;
    @a_2
    @c_2("ProductsHomeUrl")
    private String productsHomeUrl;
    @a_2
    @c_2("Categories")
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
