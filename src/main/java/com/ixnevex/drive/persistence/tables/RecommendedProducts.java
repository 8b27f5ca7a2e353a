/*
 * Holds one recommended product as a Gson-mapped bean, with each @Expose field paired to a
 * capitalised JSON key plus an ownerId kept only locally. Getters and setters read and write the
 * fields directly, and writeToParcel flattens all nine values into an Android Parcel in a fixed
 * order.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedProducts {

	@SerializedName("ProductId")
	@Expose
	private int recommendedProductId;

	@SerializedName("Category")
	@Expose
	private String productCategory;

	@SerializedName("CompanyName")
	@Expose
	private String companyName;

	@SerializedName("Description")
	@Expose
	private String description;

	@SerializedName("CtaText")
	@Expose
	private String ctaText;

	@SerializedName("CtaLink")
	@Expose
	private String ctaLink;

	@SerializedName("Image")
	@Expose
	private String image;

	@SerializedName("Name")
	@Expose
	private String name;

	private int ownerId;

	public String getCtaLink() {
		return ctaLink;
	}

	public String getCtaText() {
		return ctaText;
	}

	public String getProductCategory() {
		return productCategory;
	}

	public int getRecommendedProductId() {
		return recommendedProductId;
	}

	public void setCtaLink(String ctaLink) {
		this.ctaLink = ctaLink;
	}

	public void setCtaText(String ctaText) {
		this.ctaText = ctaText;
	}

	public void setProductCategory(String strProductCategory) {
		this.productCategory = strProductCategory;
	}

	public void setRecommendedProductId(int iRecommendedProductId) {
		this.recommendedProductId = iRecommendedProductId;
	}

	public String getCompanyName() {
		return companyName;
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

	public void setCompanyName(String strCompanyName) {
		this.companyName = strCompanyName;
	}

	public void setDescription(String strDescription) {
		this.description = strDescription;
	}

	public void setImage(String strImage) {
		this.image = strImage;
	}

	public void setName(String strName) {
		this.name = strName;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * Returns 0, reporting that none of the written values is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id, category, company, description, image, name, ctaLink, ctaText, ownerId in that
	 * order, which differs from the field order, so any reader must take the values back in the
	 * same sequence. writeValue boxes the ints and accepts null strings.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(recommendedProductId);
		dest.writeValue(productCategory);
		dest.writeValue(companyName);
		dest.writeValue(description);
		dest.writeValue(image);
		dest.writeValue(name);
		dest.writeValue(ctaLink);
		dest.writeValue(ctaText);
		dest.writeValue(ownerId);
	}
}
