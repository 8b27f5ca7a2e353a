package com.ixnevex.drive.persistence.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * This class represents the entity object of the table named "joined_table" in Driver Database
 *
 * @property combined_id Id of the entity object
 * @property productCategoryID categoryId of the product id
 * @property productID Id of the product
 * @property productName Name of the product
 * @property productDescription Desc of the product
 * @property productImageURL Image URL of the product
 * @property productDetailDescription Desc of the product in details
 * @property productDetailInfoText Text info of the product
 * @property productDetailInfoURL URL of the product
 * @property productInfoText Info text of the product
 * @property productInfoURL Info URL of the product
 * @property productVisibility Whether the product is visible
 * @constructor Default constructor required by Room
 */
@Entity(tableName = "joined_table",indices = [ Index(value = ["productID"],
        name = "index_joined",unique = false) ])
data class CombinedRecomendedProduct(

        @PrimaryKey
        @ColumnInfo(name = "combined_id")
        var combined_id:Int = 0,

        @ColumnInfo(name = "productCategoryID")
        var productCategoryID: Int = 0,

        @ColumnInfo(name = "productID")
        var productID: Int = 0,

        @ColumnInfo(name = "productName")
        var productName: String = "",

        @ColumnInfo(name = "productDescription")
        var productDescription: String ="",

        @ColumnInfo(name = "productImageURL")
        var productImageURL: String ?= null,

        @ColumnInfo(name = "productDetailDescription")
        var productDetailDescription:String?=null,

        @ColumnInfo(name = "productDetailInfoText")
        var productDetailInfoText:String ?= null,

        @ColumnInfo(name = "productDetailInfoURL")
        var productDetailInfoURL:String ?= null,

        @ColumnInfo(name = "productInfoText")
        var productInfoText:String ?= null,

        @ColumnInfo(name = "productInfoURL")
        var productInfoURL:String ?= null,

        @ColumnInfo(name = "productVisibility")
        var productVisibility:Boolean = false

 ):Parcelable{



    override fun describeContents(): Int {
        return 0
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in Creator.createFromParcel: three ints, eight
        // strings, then one int.
        out.writeInt(this.combined_id)
        out.writeInt(this.productCategoryID)
        out.writeInt(this.productID)
        // productName and productDescription are non-null Strings, so the two readString()!! calls
        // on the reading side get a value.
        out.writeString(this.productName)
        out.writeString(this.productDescription)
        out.writeString(this.productImageURL)
        out.writeString(this.productDetailDescription)
        out.writeString(this.productDetailInfoText)
        out.writeString(this.productDetailInfoURL)
        out.writeString(this.productInfoText)
        out.writeString(this.productInfoURL)

        // A Boolean is written as an int, 1 for true and 0 for false, and read back as != 0.
        val visible = if(productVisibility)1 else 0
        out.writeInt(visible)
    }


    class Creator : Parcelable.Creator<CombinedRecomendedProduct> {
        override fun createFromParcel(parcel: Parcel): CombinedRecomendedProduct {

         var combinedRecomendedProduct =  CombinedRecomendedProduct(
                  parcel.readInt() ,
                  parcel.readInt() ,
                  parcel.readInt() ,
                  parcel.readString()!!,
                  parcel.readString()!!,
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readInt() != 0

          )
            return combinedRecomendedProduct
        }

        override fun newArray(size: Int): Array<CombinedRecomendedProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Static field Android looks up by name when unparcelling
        @JvmField
        val CREATOR: Parcelable.Creator<CombinedRecomendedProduct> = Creator()
    }
}
