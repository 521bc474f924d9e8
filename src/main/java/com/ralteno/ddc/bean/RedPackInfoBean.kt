/*
 * Holds one JSON record mapped by Gson, with each property bound to its JSON key through
 * @SerializedName, so a Kotlin property can be renamed without changing the key it reads or
 * writes.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any or List<Any> get whatever Gson builds for that JSON value, such as a map,
 * list, string or Double, so callers must check the type before using them.
 */
data class RedPackInfoBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("createTime")
    var createTime: Long,
    @SerializedName("dddNum")
    var dddNum: Int,
    @SerializedName("groupId")
    var groupId: Any,
    @SerializedName("id")
    var id: String,
    @SerializedName("isGet")
    var isGet: Int,
    @SerializedName("nick")
    var nick: String,
    @SerializedName("num")
    var num: Int,
    @SerializedName("packetsType")
    var packetsType: Any,
    @SerializedName("playType")
    var playType: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("receiveNum")
    var receiveNum: Int,
    @SerializedName("receivePrice")
    var receivePrice: Int,
    @SerializedName("redPacketsDetails")
    var redPacketsDetails: List<Any>,
    @SerializedName("redPacketsMediaList")
    var redPacketsMediaList: Any,
    @SerializedName("redState")
    var redState: Int,
    @SerializedName("updateTime")
    var updateTime: Any,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("userheads")
    var userheads: String
)
