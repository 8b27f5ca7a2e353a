package com.ixnevex.drive.api.objects

import md.Exported
import md.JsonField

/**
 * Both lists default to empty, so Posts() holds two empty lists rather than nulls.
 */
data class Posts(
    @Exported
    @JsonField("Featured")
    val featured: List<Post> = emptyList(),
    @Exported
    @JsonField("Recent")
    val recent: List<Post> = emptyList()
)
