package pl.pelvovik.extafreenew.widget

import com.google.gson.annotations.SerializedName as p74

/**
 * Data class, so equality and copy cover all four fields.
 */
data class State(
    @p74("alias"   ) val alias   : String,
    @p74("icon"    ) val icon    : Int,
    @p74("channel" ) val channel : Int,
    @p74("output"  ) val output  : Int,
)
