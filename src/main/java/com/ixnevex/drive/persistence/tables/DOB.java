/*
 * Holds a comparison type and an age in years, both kept as strings and mapped to the JSON names
 * given on the fields.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOB {

	@Expose @SerializedName("ComparisonType")
	private String comparisonType;

    private int id;

    @Expose @SerializedName("ValueInYears")
	private String valueInYears;

    public String getComparisonType() {
        return comparisonType;
    }

    public int getId() {
        return id;
    }

    public String getValueInYears() {
        return valueInYears;
    }

    public void setComparisonType(String comparisonType) {
        this.comparisonType = comparisonType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValueInYears(String valueInYears) {
        this.valueInYears = valueInYears;
    }
}
