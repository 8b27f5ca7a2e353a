/*
 * Holds one selectable answer for a pre-sleep question: an id, text, value and min and max values
 * from JSON, plus a local parentId. The getters and setters pass values straight through, and
 * toString renders the object as JSON.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreSleepDisplayAnswer
{
    @Expose
    @SerializedName("Id")
    private int id;

    /**
     * Nothing checks that minValue is below maxValue or that value lies between them; the setters
     * store whatever they receive.
     */
    @Expose
    @SerializedName("MaxValue")
    private int maxValue;

    @Expose
    @SerializedName("MinValue")
    private int minValue;

    /**
     * Has no JSON key; it defaults to 0 and is set only by setParentId.
     */
    private int parentId;

    @Expose
    @SerializedName("Text")
    private String text;

    @Expose
    @SerializedName("Value")
    private int value;

    public int getId()
    {
        return id;
    }




    public int getMaxValue()
    {
        return maxValue;
    }

    public int getMinValue()
    {
        return minValue;
    }

    public int getParentId()
    {
        return parentId;
    }

    public String getText()
    {
        return text;
    }

    public int getValue()
    {
        return value;
    }

    public void setId(int id)
    {
        this.id = id;
    }



    public void setMaxValue(int maxValue)
    {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue)
    {
        this.minValue = minValue;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * A plain Gson writes every field, so parentId appears under its own field name next to the
     * keyed fields.
     */
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }




}
