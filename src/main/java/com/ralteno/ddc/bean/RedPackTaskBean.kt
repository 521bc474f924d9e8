/*
 * Holds one red-packet task record that Gson fills from JSON, matching each property to the key
 * named in its @SerializedName annotation. No code here changes or checks the values after
 * parsing.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever Gson builds for that JSON value: a JSON object becomes a map,
 * an array becomes a list, and a number becomes a Double. Callers must therefore check the runtime
 * type before they use one of these values.
 */
data class RedPackTaskBean(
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
    var isGet: Any,
    @SerializedName("nick")
    var nick: Any,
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
    var redPacketsDetails: Any,
    @SerializedName("redPacketsMediaList")
    var redPacketsMediaList: List<RedPacketsMedia>,
    @SerializedName("redState")
    var redState: Int,
    @SerializedName("updateTime")
    var updateTime: Any,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("money")
    var money: String,
    @SerializedName("userheads")
    var userheads: Any
)
