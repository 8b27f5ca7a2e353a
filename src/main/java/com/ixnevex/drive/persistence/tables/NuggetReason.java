/*
 * Holds the reason details attached to a nugget: issue, duration, cause, stage, relevance,
 * alternate text and an enable flag, plus a local reasonUid. The single constructor sets every
 * field, and the setters change them one at a time. writeToParcel flattens the seven JSON-keyed
 * fields into an Android Parcel in a fixed order.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NuggetReason
{


    /**
     * An object to describe Nugget/Posters reason
     * */
    public NuggetReason(int reasonUid,String issueDetected, String durationOfIssue,String cause,String stage, String relevance, String alternateText, boolean enable) {
        this.reasonUid = reasonUid;
        this.issueDetected = issueDetected;
        this.durationOfIssue = durationOfIssue;
        this.cause = cause;
        this.stage = stage;
        this.relevance = relevance;
        this.alternateText = alternateText;
        this.enable = enable;
	}

	/**
	 * The only field without Expose and SerializedName, and the only one writeToParcel leaves out.
	 */
	private int reasonUid;

    @Expose
    @SerializedName("IssueDetected")
    private String issueDetected;

    @Expose
    @SerializedName("DurationOfIssue")
    private String durationOfIssue;

    @Expose
    @SerializedName("Cause")
    private String cause;

    @Expose
    @SerializedName("Stage")
    private String stage;

    @Expose
    @SerializedName("Relevance")
    private String relevance;

    @Expose
    @SerializedName("AlternateText")
    private String alternateText;

    @Expose
    @SerializedName("Enable")
    private boolean enable;

    /**
     * Returns a constant 0; NuggetReason implements no interface that calls it.
     */
    public int describeContents()
    {
        return 0;
    }


    public String getAlternateText()
    {
        return alternateText;
    }

    public String getCause()
    {
        return cause;
    }

    public String getDurationOfIssue()
    {
        return durationOfIssue;
    }

    public String getIssueDetected()
    {
        return issueDetected;
    }

    public int getReasonUid()
	{
		return reasonUid;
	}

	public String getRelevance()
    {
        return relevance;
    }

    public String getStage()
    {
        return stage;
    }


    public boolean isEnable()
    {
        return enable;
    }

    public void setAlternateText(String alternateText)
    {
        this.alternateText = alternateText;
    }

    public void setCause(String cause)
    {
        this.cause = cause;
    }

    public void setDurationOfIssue(String durationOfIssue)
    {
        this.durationOfIssue = durationOfIssue;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public void setIssueDetected(String issueDetected)
    {
        this.issueDetected = issueDetected;
    }

	public void setReasonUid(int reasonUid)
	{
		this.reasonUid = reasonUid;
	}

    public void setRelevance(String relevance)
    {
        this.relevance = relevance;
    }

    public void setStage(String stage)
    {
        this.stage = stage;
    }


    /**
     * Writes seven values with Parcel.writeValue, which tags each value with its type. The order
     * is issueDetected, durationOfIssue, cause, stage, relevance, alternateText, enable, and any
     * code reading the Parcel must read them back in that same order. The flags argument i is not
     * used, and enable is boxed to a Boolean when it is written.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeValue(issueDetected);
        parcel.writeValue(durationOfIssue);
        parcel.writeValue(cause);
        parcel.writeValue(stage);
        parcel.writeValue(relevance);
        parcel.writeValue(alternateText);
        parcel.writeValue(enable);
    }

}
