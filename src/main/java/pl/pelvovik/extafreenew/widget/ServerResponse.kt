package pl.pelvovik.extafreenew.widget

import com.google.gson.annotations.SerializedName as p74

/**
 * last_sync above zero produces the wait state; zero or below with no code counts as success.
 */
data class ServerResponse(
    @p74("alias" ) val alias     : String,
    @p74("sync_time" ) val syncTime  : Long,
    @p74("last_sync" ) val lastSync  : Int,
    @p74("data"      ) val data      : Data
)
