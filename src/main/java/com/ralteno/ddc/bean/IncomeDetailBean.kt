/*
 * Holds three whole-number income sums, for this month, today and yesterday, read by Gson.
 */
package com.ralteno.ddc.bean

import com.google.gson.annotations.SerializedName

data class IncomeDetailBean(
    @SerializedName("sumThisMonth")
    var sumThisMonth: Int,
    @SerializedName("sumToDay")
    var sumToDay: Int,
    @SerializedName("sumYesterday")
    var sumYesterday: Int
)
