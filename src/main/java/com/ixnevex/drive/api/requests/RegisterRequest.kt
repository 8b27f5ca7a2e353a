/*
 * Request body whose optional Data defaults to null.
 */
package com.ixnevex.drive.api.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class RegisterRequest(@field:a_2 @field:c_2("Data") var data: Data? = null) {

    /**
     * Data is inner and has no properties, so creating one needs a RegisterRequest instance.
     */
    inner class Data
}
