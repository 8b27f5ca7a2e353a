/*
 * Describes one recommended product. Result holds an IntroText, a Product and a Reason. The
 * Product carries a category, company, image, name, description, a numeric ProductId and a CtaText
 * and CtaLink pair, and the Reason has its own IntroText. Every nested class is static, so Gson
 * builds each level on its own and leaves any level null when its key is missing. The class only
 * stores what Gson reads.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductRecommendationResponse {
    @Expose
    @SerializedName("Result")
    private Result result;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public Result getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class Result {

        /**
         * This is the Result-level intro text, separate from Reason's own IntroText. Both use the
         * same JSON key at different depths, and Gson keeps them apart by nesting.
         */
        @Expose
        @SerializedName("IntroText")
        private String introText;
        @Expose
        @SerializedName("Product")
        private Product product;
        @Expose
        @SerializedName("Reason")
        private Reason reason;

        public String getIntroText() {
            return introText;
        }

        public Product getProduct() {
            return product;
        }

        public Reason getReason() {
            return reason;
        }

        public void setIntroText(String introText) {
            this.introText = introText;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public void setReason(Reason reason) {
            this.reason = reason;
        }

        /**
         * Declared inside Result, so it resolves as Result.Product and does not clash with the
         * persistence Product table type that ProductsResponse uses.
         */
        public static class Product {

            @Expose
            @SerializedName("Category")
            private String category;
            @Expose
            @SerializedName("CompanyName")
            private String companyName;
            /**
             * CtaLink and CtaText arrive as plain strings, and nothing here checks or parses them.
             */
            @Expose
            @SerializedName("CtaLink")
            private String ctaLink;
            @Expose
            @SerializedName("CtaText")
            private String ctaText;
            @Expose
            @SerializedName("Description")
            private String description;
            /**
             * The Image string is stored as received; nothing here loads or checks it.
             */
            @Expose
            @SerializedName("Image")
            private String image;
            @Expose
            @SerializedName("Name")
            private String name;
            /**
             * Primitive int, so an absent ProductId reads as 0 rather than null.
             */
            @Expose
            @SerializedName("ProductId")
            private int productId;

            public String getCategory() {
                return category;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCtaLink() {
                return ctaLink;
            }

            public String getCtaText() {
                return ctaText;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getProductId() {
                return productId;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCtaLink(String ctaLink) {
                this.ctaLink = ctaLink;
            }

            public void setCtaText(String ctaText) {
                this.ctaText = ctaText;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }
        }

        /**
         * Holds only an IntroText; Gson skips any other keys the Reason object may carry.
         */
        public static class Reason {

            @Expose
            @SerializedName("IntroText")
            private String introText;

            public String getIntroText() {
                return introText;
            }

            public void setIntroText(String introText) {
                this.introText = introText;
            }
        }
    }
}
