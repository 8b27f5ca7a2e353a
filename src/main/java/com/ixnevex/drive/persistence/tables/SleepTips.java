/*
 * Holds one sleep tip with an id, body text and image string, mapped to the JSON keys TipId, Body
 * and Image.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepTips {
    @Expose
    @SerializedName("TipId")
    private int tipId;
    @Expose
    @SerializedName("Body")
    private String body;
    @Expose
    @SerializedName("Image")
    private String image;

    /**
     * This is the only constructor, so each tip must be built with all three values.
     */
    public SleepTips(int tipId, String body, String image) {
        super();
        this.tipId = tipId;
        this.body = body;
        this.image = image;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public int getTipId() {
        return tipId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    @Override
    public String toString() {
        // A default Gson uses the SerializedName keys, ignores @Expose and leaves out a null
        // field, giving for example {"TipId":3,"Body":"x"} when image is null.
        return new Gson().toJson(this);
    }
}
