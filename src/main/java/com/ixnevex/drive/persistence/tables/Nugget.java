/*
 * Holds one nugget record: display text, button settings, an image link, UTC date strings, a
 * record id, a nested NuggetReason, hypnogram info, a feedback id and synopsis data. It also keeps
 * three local fields, isDateConverted, pstDate and pstTime, that no JSON key maps to. Values come
 * in through the no-arg constructor plus setters, or through the full constructor, and go out
 * through the getters. Only getLabel, getType and getDateConverted replace a null with a fallback
 * value. Several SerializedName keys differ from their field names, such as UserFeedback for
 * userFeedbackId.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data holder for one nugget. Every field except isDateConverted, pstTime and pstDate carries
 * Expose and SerializedName.
 */
public class Nugget
{


	@Expose
	@SerializedName("Id")
	private int      id;
	@Expose
	@SerializedName("Label")
	private String   label;
	@Expose
	@SerializedName("Type")
	private String   type;
	@Expose
	@SerializedName("Style")
	private String   style;
	@Expose
	@SerializedName("Title")
	private String   title;
	@Expose
	@SerializedName("Body")
	private String   body;
	@Expose
	@SerializedName("ButtonType")
	private String   buttonType;
	@Expose
	@SerializedName("ButtonText")
	private String   buttonText;
	@Expose
	@SerializedName("ButtonAction")
	private String   buttonAction;
	@Expose
	@SerializedName("ImageLink")
	private String   imageLink;
	@Expose
	@SerializedName("DateGeneratedUtc")
	private String   dateGeneratedUtc;
	@Expose
    @SerializedName("ScheduleDateUtc")
    private String   scheduleDateUtc;
    @Expose
    @SerializedName("RecordId")
    private int recordId;
    @Expose
    @SerializedName("NuggetReason")
    private NuggetReason nuggetReason;
    @Expose
	@SerializedName("HypnogramInfo")
	private HypnogramInfo hypnogramInfo;
	/**
	 * The JSON key UserFeedback fills userFeedbackId; because it is an Integer, it stays null when
	 * nothing sets it.
	 */
	@Expose
	@SerializedName("UserFeedback")
	private Integer          userFeedbackId;
	@Expose
	@SerializedName("SynopsisData")
	private SynopsisData synopsisData;

	/**
	 * Boxed, so setDateConverted can store null; getDateConverted turns that null into false, and
	 * the initializer makes a new no-arg instance start at false.
	 */
	private Boolean		isDateConverted = false;

	/**
	 * pstTime and pstDate start as empty strings, so no-arg instances read "" until a setter or
	 * the full constructor replaces them; the full constructor can store null.
	 */
	private String pstTime = "";
	private String pstDate = "";
    
    public Nugget(){}
    
    /**
     * Assigns every field from its parameter. hypnogramInf feeds hypnogramInfo, and pstDate comes
     * before pstTime here, the reverse of their declaration order. The primitive isDateConverted
     * parameter means this path never stores null in that Boolean.
     */
    public Nugget(int id, String label, String type, String style, String title, String body, String buttonType, String buttonText, String buttonAction, String imageLink, String dateGeneratedUtc,
				  String scheduleDateUtc,int recordId,NuggetReason nuggetReason,HypnogramInfo hypnogramInf, Integer userFeedbackId, SynopsisData synopsisData, boolean isDateConverted, String pstDate, String pstTime) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.style = style;
        this.title = title;
        this.body = body;
        this.buttonType = buttonType;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
        this.imageLink = imageLink;
        this.dateGeneratedUtc = dateGeneratedUtc;
		this.scheduleDateUtc = scheduleDateUtc;
		this.recordId = recordId;
        this.nuggetReason  = nuggetReason;
        this.hypnogramInfo = hypnogramInf;
        this.userFeedbackId = userFeedbackId;
        this.synopsisData = synopsisData;
        this.isDateConverted = isDateConverted;
		this.pstDate = pstDate;
		this.pstTime = pstTime;
    }
    /**
     * Returns a constant 0; the class implements no interface that calls it.
     */
    public int describeContents() {
        return 0;
    }
    
    public String getBody() {
        return body;
    }
    
    public String getButtonAction() {
        return buttonAction;
    }

	public String getButtonText() {
		return buttonText;
	}
    
    public String getButtonType() {
        return buttonType;
    }

	/**
	 * Null-safe read: after setDateConverted(null), this returns false rather than null.
	 */
	public Boolean getDateConverted() {
    	if (isDateConverted == null) return false;
		return isDateConverted;
	}

	public String getDateGeneratedUtc() {
        return dateGeneratedUtc;
    }
	public HypnogramInfo getHypnogramInfo() {
		return hypnogramInfo;
	}
    
    public int getId() {
        return id;
    }
    
    public String getImageLink() {
        return imageLink;
    }
    
    public String getLabel() {
		// Returns "" for a null label, so callers need no null check; the stored field itself
		// stays null.
		if (label == null) return "";
        return label;
    }

    public NuggetReason getNuggetReason() {

        return nuggetReason;
    }

	public String getPstDate() {
    	return pstDate;
	}

	public String getPstTime() {
    	return pstTime;
	}

    public int getRecordId() {
        return recordId;
    }
	
	public String getScheduleDateUtc() {
		return scheduleDateUtc;
	}

	public String getStyle() {
        return style;
    }

    public SynopsisData getSynopsisData() {
        return synopsisData;
    }

	public String getTitle() {
        return title;
    }
    
    public String getType() {
		// Uses the same null-to-empty rule as getLabel; getTitle, getBody and the other String
		// getters can still return null.
		if (type == null) return "";
        return type;
	}

	public Integer getUserFeedbackId() {
		return userFeedbackId;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setButtonAction(String buttonAction) {
		this.buttonAction = buttonAction;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public void setButtonType(String buttonType) {
		this.buttonType = buttonType;
	}

	/**
	 * Accepts null, which getDateConverted later reports as false.
	 */
	public void setDateConverted(Boolean isCooverted) {
		this.isDateConverted = isCooverted;
	}

	public void setDateGeneratedUtc(String dateGeneratedUtc) {
		this.dateGeneratedUtc = dateGeneratedUtc;
	}

	public void setHypnogramInfo(HypnogramInfo hypnogramInfo) {
		this.hypnogramInfo = hypnogramInfo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setNuggetReason(NuggetReason nuggetReason) {
        this.nuggetReason = nuggetReason;
    }

	public void setPstDate(String pstDate) {
		this.pstDate = pstDate;
	}

	public void setPstTime(String pstTime) {
		this.pstTime = pstTime;
	}

	public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

	public void setScheduleDateUtc(String scheduleDateUtc) {
		this.scheduleDateUtc = scheduleDateUtc;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setSynopsisData(SynopsisData synopsisData) {
		this.synopsisData = synopsisData;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserFeedbackId(Integer userFeedbackId) {
		this.userFeedbackId = userFeedbackId;
	}
}
