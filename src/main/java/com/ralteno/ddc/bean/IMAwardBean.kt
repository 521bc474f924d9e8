/*
 * Carries one award entry read from JSON by Gson, with keys matching the property names.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

data class IMAwardBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("integral")
    var integral: Int,
    @SerializedName("price")
    var price: Int
)
