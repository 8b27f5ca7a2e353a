/*
 * Holds an intro reason text read from JSON under IntroText, tied locally to a reason id and an
 * owner id, and can write all three values into a Parcel.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedProductsReasons {

	@Expose
	@SerializedName("IntroText")
	private String strIntroReasonText;
	private int productReasonid;
	private int productOwnerId;

	public int getProductOwnerId() {
		return productOwnerId;
	}

	public int getProductReasonid() {
		return productReasonid;
	}

	public String getStrIntroReasonText() {
		return strIntroReasonText;
	}

	public void setProductOwnerId(int iProductOwnerId) {
		this.productOwnerId = iProductOwnerId;
	}

	public void setProductReasonid(int productReasonid) {
		this.productReasonid = productReasonid;
	}

	public void setStrIntroReasonText(String strIntroText) {
		this.strIntroReasonText = strIntroText;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes reason id, then text, then owner id, and a reader must follow the same order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(productReasonid);
		dest.writeValue(strIntroReasonText);
		dest.writeValue(productOwnerId);
	}
}
