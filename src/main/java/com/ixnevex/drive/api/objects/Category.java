package com.ixnevex.drive.api.objects;

import md.a_2;
import md.c_2;

public class Category {

    @a_2
    @c_2("CategoryId")
    private Integer categoryId;

    /**
     * The int argument is boxed, so a constructed instance never holds null; only setCategoryId
     * can store null.
     */
    public Category(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     *     The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     *     The categoryId
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

}
