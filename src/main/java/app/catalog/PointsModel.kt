package app.catalog

import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import pg.c_2

/**
 * Every property has a default, so the class can be built without arguments.
 */
data class PointsModel(
    @field:c_2("bonus")
    var bonus: Long = 0,
    @field:c_2("bought")
    var bought: Long = 0,
    @field:c_2("next_expires")
    var nextExpires: Long = 0,
    @field:c_2("next_expires_at")
    var nextExpiresAt: DateString? = null,
    @field:c_2("total")
    var total: Long = 0
)
