/*
 * Sets Glide's app-wide default request options so that every load prefers decoding as ARGB_8888,
 * unless a request sets its own format.
 */
package com.ixnevex.drive.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class DriveGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setDefaultRequestOptions(RequestOptions().apply {
            format(DecodeFormat.PREFER_ARGB_8888)
        })
    }
}
