/*
 * Holds one attribute of a poll answer: an attribute id plus field, function and explanation
 * strings from JSON, and the local id and parentPollAnswerId. The fields start at 0 or "".
 * writeToParcel flattens all six into a Parcel in declaration order.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollAnswerAttribute {
    /**
     * id and parentPollAnswerId carry no Expose or SerializedName, unlike the other fields.
     */
    private int id;
    /**
     * Because of the initializers, unset numbers read 0 and unset strings read "" rather than
     * null, unless a setter stores null.
     */
    @Expose
    @SerializedName("AttributeId")
    private int     attributeId = 0;
    private int     parentPollAnswerId = 0;
    @Expose
    @SerializedName("Field")
    private String  field = "";
    @Expose
    @SerializedName("Function")
    private String  function = "";
    @Expose
    @SerializedName("Explanation")
    private String  explanation = "";

    /**
     * Returns a constant 0; no interface in this class calls it.
     */
    public int describeContents() {
        return 0;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getField() {
        return field;
    }

    public String getFunction() {
        return function;
    }

    public int getId() {
        return id;
    }

    public int getParentPollAnswerId() {
        return parentPollAnswerId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentPollAnswerId(int parentPollAnswerId) {
        this.parentPollAnswerId = parentPollAnswerId;
    }

    /**
     * Unlike NuggetReason.writeToParcel, this takes no flags argument and includes the local id
     * and parentPollAnswerId. A reader must take the six values back in the order id, attributeId,
     * parentPollAnswerId, field, function, explanation.
     */
    public void writeToParcel(Parcel parcel) {
        parcel.writeValue(id);
        parcel.writeValue(attributeId);
        parcel.writeValue(parentPollAnswerId);
        parcel.writeValue(field);
        parcel.writeValue(function);
        parcel.writeValue(explanation);
    }
}
