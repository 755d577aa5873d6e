/*
 * Holds the server's JSON reply, mapped from snake_case keys; ExtaWidget reads lastSync and
 * data.code.
 */
package pl.pelvovik.extafreenew.widget

import com.google.gson.annotations.SerializedName

data class ServerResponse(
    @SerializedName("alias" ) val alias     : String,
    @SerializedName("sync_time" ) val syncTime  : Long,
    @SerializedName("last_sync" ) val lastSync  : Int,
    @SerializedName("data"      ) val data      : Data
)
