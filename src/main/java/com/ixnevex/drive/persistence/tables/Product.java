/*
 * Holds one product read from JSON: ProductId, Name, Description, Directions, ImageUrl, InfoUrl
 * and InfoText. It also keeps a local int id that no JSON key fills. The class only stores and
 * returns these values through getters and setters, and it has only the implicit no-arg
 * constructor.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product
{
    /**
     * A boxed Long, so it is null when unset; callers that unbox getProductId into a long must
     * handle that case.
     */
    @Expose
    @SerializedName("ProductId")
    private Long productId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Directions")
    private String directions;
    /**
     * Separate from productId: an int with no JSON key, 0 by default and set only through setId.
     */
    private int id;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("InfoUrl")
    private String infoUrl;
    @Expose
    @SerializedName("InfoText")
    private String infoText;


    public String getDescription()
    {
        return description;
    }
    public String getDirections()
    {
        return directions;
    }
    public int getId()
    {
        return id;
    }
    public String getImageUrl()
    {
        return imageUrl;
    }
    public String getInfoText()
    {
        return infoText;
    }
    public String getInfoUrl()
    {
        return infoUrl;
    }

    public String getName()
    {
        return name;
    }
    public Long getProductId()
    {
        return productId;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }



    public void setDirections(String directions)
    {
        this.directions = directions;
    }



    public void setId(int id)
    {
        this.id = id;
    }



    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }





    public void setInfoText(String infoText)
    {
        this.infoText = infoText;
    }

    public void setInfoUrl(String infoUrl)
    {
        this.infoUrl = infoUrl;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProductId(Long productId)
    {
        this.productId = productId;
    }

}
