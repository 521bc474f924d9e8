/*
 * Carries one income record parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

/**
 * createTime and price are kept as the strings received, so sorting or summing them needs parsing
 * first.
 */
data class UserIncomeBean(
        @SerializedName("contentType")
        var contentType:Int,
        @SerializedName("createTime")
        var createTime:String,
        @SerializedName("id")
        var id:String,
        @SerializedName("nick")
        var nick:String,
        @SerializedName("otherId")
        var otherId:String,
        @SerializedName("price")
        var price:String,
        @SerializedName("userId")
        var userId:String,
        @SerializedName("userheads")
        var userheads:String

) {
}
