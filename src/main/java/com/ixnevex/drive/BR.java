package com.ixnevex.drive;

/**
 * Property ids of the bound variables, as the data-binding compiler would generate them. The
 * bindings pass these numbers to notifyPropertyChanged; 0 means every property.
 */
public class BR {
    public static final int _all = 0;

    public static final int headModel = 2;

    public static final int trendingItem = 2;

    public static final int enabledValue = 4;

    public static final int enabled = 5;

    public static final int visible = 6;

    public static final int product = 7;

    public static final int billingInfo = 9;

    public static final int callback = 9;

    public static final int viewModel = 9;

    public static final int accountModel = 10;

    public static final int featuredItem = 11;

    public static final int goal = 12;
}
