/*
 * Gson-mapped points balance; each field binds to the JSON key in its annotation, counts default
 * to 0 and the next expiry date to null.
 */
package app.catalog

import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import com.google.gson.annotations.SerializedName

data class PointsModel(
    @field:SerializedName("bonus")
    var bonus: Long = 0,
    @field:SerializedName("bought")
    var bought: Long = 0,
    @field:SerializedName("next_expires")
    var nextExpires: Long = 0,
    @field:SerializedName("next_expires_at")
    var nextExpiresAt: DateString? = null,
    @field:SerializedName("total")
    var total: Long = 0
)
