/*
 * Gson model pairing a minutes count with a money value held as a string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ImCallBean(
    @SerializedName("minutes") val minutes: Int,
    @SerializedName("money") val money: String
)
