/*
 * Carries the details of one subscription plan as a Gson-mapped bean: product id, title,
 * description, type, regular and introductory prices, their amounts in micros, the currency code
 * and the periods. Every member is a plain field accessor, so each value is stored and returned as
 * given, with no checks and no derived values.
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalSubscriptionPlans {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("introductoryPrice")
    private String introductoryPrice;
    /**
     * Boxed, so an absent key leaves null rather than 0; unboxing it into an int without a null
     * check throws NullPointerException. A JSON number above 2,147,483,647 cannot fit, and Gson
     * fails with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("introductoryPriceAmountMicros")
    private Integer introductoryPriceAmountMicros;
    /**
     * Also a boxed Integer: null when the key is missing, which is distinct from an explicit 0.
     */
    @Expose
    @SerializedName("introductoryPriceCycles")
    private Integer introductoryPriceCycles;
    @Expose
    @SerializedName("introductoryPricePeriod")
    private String introductoryPricePeriod;
    /**
     * A preformatted text kept separately from the numeric micros value; nothing here keeps the
     * two consistent.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Has the same Integer limits as the introductory amount: null when missing, and values above
     * 2,147,483,647 are rejected during parsing.
     */
    @Expose
    @SerializedName("price_amount_micros")
    private Integer priceAmountMicros;
    /**
     * Stored exactly as received; no validation of the currency code takes place.
     */
    @Expose
    @SerializedName("price_currency_code")
    private String priceCurrencyCode;
    @Expose
    @SerializedName("productId")
    private String productId;
    /**
     * Periods are plain strings that this class never parses, so any format is accepted.
     */
    @Expose
    @SerializedName("subscriptionPeriod")
    private String subscriptionPeriod;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     *
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @return
     *     The introductoryPrice
     */
    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    /**
     *
     * @return
     *     The introductoryPriceAmountMicros
     */
    public Integer getIntroductoryPriceAmountMicros() {
        // Returns the boxed value, which may be null; see the field for the range limit.
        return introductoryPriceAmountMicros;
    }

    /**
     *
     * @return
     *     The introductoryPriceCycles
     */
    public Integer getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    /**
     *
     * @return
     *     The introductoryPricePeriod
     */
    public String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    /**
     *
     * @return
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     *
     * @return
     *     The priceAmountMicros
     */
    public Integer getPriceAmountMicros() {
        // Returns null when the payload lacked "price_amount_micros".
        return priceAmountMicros;
    }

    /**
     *
     * @return
     *     The priceCurrencyCode
     */
    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /**
     *
     * @return
     *     The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     *
     * @return
     *     The subscriptionPeriod
     */
    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    /**
     *
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @param introductoryPrice
     *     The introductoryPrice
     */
    public void setIntroductoryPrice(String introductoryPrice) {
        this.introductoryPrice = introductoryPrice;
    }

    /**
     *
     * @param introductoryPriceAmountMicros
     *     The introductoryPriceAmountMicros
     */
    public void setIntroductoryPriceAmountMicros(Integer introductoryPriceAmountMicros) {
        // Accepts null, and the default Gson setup then leaves the key out of serialized output.
        this.introductoryPriceAmountMicros = introductoryPriceAmountMicros;
    }

    /**
     *
     * @param introductoryPriceCycles
     *     The introductoryPriceCycles
     */
    public void setIntroductoryPriceCycles(Integer introductoryPriceCycles) {
        this.introductoryPriceCycles = introductoryPriceCycles;
    }

    /**
     *
     * @param introductoryPricePeriod
     *     The introductoryPricePeriod
     */
    public void setIntroductoryPricePeriod(String introductoryPricePeriod) {
        this.introductoryPricePeriod = introductoryPricePeriod;
    }

    /**
     *
     * @param price
     *     The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     *
     * @param priceAmountMicros
     *     The priceAmountMicros
     */
    public void setPriceAmountMicros(Integer priceAmountMicros) {
        // Passing null clears the value, so a later getPriceAmountMicros returns null.
        this.priceAmountMicros = priceAmountMicros;
    }

    /**
     *
     * @param priceCurrencyCode
     *     The priceCurrencyCode
     */
    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    /**
     *
     * @param productId
     *     The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     *
     * @param subscriptionPeriod
     *     The subscriptionPeriod
     */
    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    /**
     *
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
