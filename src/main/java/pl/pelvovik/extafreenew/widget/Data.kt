/*
 * Immutable record that Gson fills from JSON, with each property read from the key named in its
 * SerializedName. code may be null, and state holds a list of State entries.
 */
package pl.pelvovik.extafreenew.widget

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_timeout")
    val isTimeout: Boolean,
    @SerializedName("serial")
    val serial: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("valid_software")
    val validSoftware: Boolean,
    @SerializedName("state")
    val state: List<State>,
    @SerializedName("code")
    val code: Int?
)
