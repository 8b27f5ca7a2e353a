/*
 * Splits posts into featured and recent lists, each empty when the object is constructed without
 * arguments.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose as Exported
import com.google.gson.annotations.SerializedName as JsonField

data class Posts(
    @Exported
    @JsonField("Featured")
    val featured: List<Post> = emptyList(),
    @Exported
    @JsonField("Recent")
    val recent: List<Post> = emptyList()
)
