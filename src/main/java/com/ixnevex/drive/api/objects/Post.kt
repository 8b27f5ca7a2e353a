/*
 * Describes one post card as non-null strings: title, description, image URL, and a button's label
 * and target URL.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.SerializedName as JsonField

data class Post(
    @JsonField("Title")
    val title: String,
    @JsonField("Description")
    val description: String,
    @JsonField("ButtonText")
    val buttonText: String,
    @JsonField("ButtonUrl")
    val buttonUrl: String,
    @JsonField("ImageUrl")
    val imageUrl: String
)
