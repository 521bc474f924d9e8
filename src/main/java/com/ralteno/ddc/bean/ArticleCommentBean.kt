/*
 * Holds one comment on an article as Gson reads it from JSON, with each property bound to the key
 * named in its SerializedName annotation.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor, which
 * Gson can use so that keys missing from the JSON keep these defaults. parentId and superId
 * default to the string "0", and the other strings default to empty. createTime is read as a Long
 * number, and every property is var, so the object can be changed after parsing.
 */
data class ArticleCommentBean(
    @SerializedName("action")
    var action: Int = 0,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("articleId")
    var articleId: String = "",
    @SerializedName("commentNum")
    var commentNum: Int = 0,
    @SerializedName("commentState")
    var commentState: Int = 0,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("createTime")
    var createTime: Long = 0,
    @SerializedName("definition")
    var definition: String = "",
    @SerializedName("id")
    var id: String = "",

    @SerializedName("laudCount")
    var laudCount: Int = 0,
    @SerializedName("nick")
    var nick: String = "",
    @SerializedName("parentId")
    var parentId: String = "0",
    @SerializedName("replyNick")
    var replyNick: String = "",
    @SerializedName("replyNum")
    var replyNum: Int = 0,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("stampCount")
    var stampCount: Int = 0,
    @SerializedName("superId")
    var superId: String = "0",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("userheads")
    var userheads: String = "",
    @SerializedName("wealthHide")
    var wealthHide: Int = 0,
    @SerializedName("wealthOrCharm")
    var wealthOrCharm: Int = 0,
    @SerializedName("vipState")
    var vipState: Int = 0
)
