package com.ixnevex.drive.persistence.tables;

import md.Expose;
import md.JsonField;

public class DOB {

	@Expose @JsonField("ComparisonType")
	private String comparisonType;

    private int id;

    @Expose @JsonField("ValueInYears")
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
