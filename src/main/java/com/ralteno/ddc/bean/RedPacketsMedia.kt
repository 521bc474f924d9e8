/*
 * Holds one media entry of a red packet for Gson, with each property bound to the JSON key in its
 * SerializedName annotation; the image, video and voice slots each have a string plus bucket and
 * key values.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

/**
 * Bucket and key fields are typed Any, so Gson stores whatever JSON value arrives, such as a
 * string, number or map, and readers must check its type before use.
 */
data class RedPacketsMedia(
        @SerializedName("id")
        var id:String,
        @SerializedName("img")
        var img:String,
        @SerializedName("imgBucket")
        var imgBucket:Any,
        @SerializedName("imgKey")
        var imgKey:Any,
        @SerializedName("mediaType")
        var mediaType:Int,
        @SerializedName("packetsId")
        var packetsId:String,
        @SerializedName("sendUserId")
        var sendUserId:String,
        @SerializedName("state")
        var state:Int,
        @SerializedName("updateTime")
        var updateTime:Long,
        @SerializedName("userId")
        var userId:String,
        @SerializedName("video")
        var video:String,
        @SerializedName("videoBucket")
        var videoBucket:Any,
        @SerializedName("videoKey")
        var videoKey:Any,
        @SerializedName("videoTime")
        var videoTime:Int=0,
        @SerializedName("voice")
        var voice:String,
        @SerializedName("voiceBucket")
        var voiceBucket:Any,
        @SerializedName("voiceKey")
        var voiceKey:Any,
        @SerializedName("voiceTime")
        var voiceTime:Int=0




        )
