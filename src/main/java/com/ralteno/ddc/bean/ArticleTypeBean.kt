/*
 * Maps one article type entry from JSON: its name, a Long id and an image string.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

data class ArticleTypeBean(
    @SerializedName("articleType")
    var articleType: String,
    @SerializedName("id")
    var id: Long,
    @SerializedName("img")
    var img: String
)
