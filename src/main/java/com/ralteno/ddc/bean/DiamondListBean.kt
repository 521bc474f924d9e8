/*
 * Holds one diamond list entry read by Gson, where diaNum is an Int and createTime is kept as a
 * String, not a number.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

data class DiamondListBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("diaNum")
    var diaNum: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName("userheads")
    var userheads: String
)
