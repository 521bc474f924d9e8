/*
 * Holds one gift record read from JSON by Gson, with each property filled from the key named in
 * its SerializedName annotation, which here always matches the property name.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties are var, so a parsed gift can be changed in place, and data-class equality
 * compares every one of them.
 */
data class GiftBean(
    @SerializedName("check")
    var check: Boolean,
    @SerializedName("collectNum")
    var collectNum: Int,
    @SerializedName("createTime")
    var createTime: Long,
    @SerializedName("id")
    var id: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("imageBucket")
    var imageBucket: String,
    @SerializedName("imageKey")
    var imageKey: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("price")
    var price: Int,
    @SerializedName("saleNum")
    var saleNum: Int,
    @SerializedName("state")
    var state: Int,
    @SerializedName("svgaAddress")
    var svgaAddress: String
)
