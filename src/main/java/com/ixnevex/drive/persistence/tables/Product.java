package com.ixnevex.drive.persistence.tables;

import md.JsonExposed;
import md.JsonField;

/**
 * Has no declared constructor, so a new Product holds id 0 and null everywhere else.
 */
public class Product
{
    @JsonExposed
    @JsonField("ProductId")
    private Long productId;
    @JsonExposed
    @JsonField("Name")
    private String name;
    @JsonExposed
    @JsonField("Description")
    private String description;
    @JsonExposed
    @JsonField("Directions")
    private String directions;
    /**
     * Not annotated, and separate from productId. Only setId assigns it.
     */
    private int id;
    @JsonExposed
    @JsonField("ImageUrl")
    private String imageUrl;
    @JsonExposed
    @JsonField("InfoUrl")
    private String infoUrl;
    @JsonExposed
    @JsonField("InfoText")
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
