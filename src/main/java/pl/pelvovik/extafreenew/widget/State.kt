/*
 * Maps a JSON object with alias, icon, channel and output keys to fields through Gson.
 */
package pl.pelvovik.extafreenew.widget

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("alias"   ) val alias   : String,
    @SerializedName("icon"    ) val icon    : Int,
    @SerializedName("channel" ) val channel : Int,
    @SerializedName("output"  ) val output  : Int,
)
