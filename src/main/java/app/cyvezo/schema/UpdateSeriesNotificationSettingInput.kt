/*
 * Carries a series Id and an on/off flag for updating that series' notification setting, with
 * hand-written value equality over both fields.
 */
package app.cyvezo.schema

import jp.co.jalvozo.cyvezo.domain.model.id.Id

class UpdateSeriesNotificationSettingInput(
    seriesId: Id,
    enableReceiveNotification: Boolean
)  {
    val seriesId: Id

    val enableReceiveNotification: Boolean

    init {
        this.seriesId = seriesId
        this.enableReceiveNotification = enableReceiveNotification
    }

    /**
     * Two inputs are equal only when both seriesId and the flag match, and seriesId is compared
     * with Id's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSeriesNotificationSettingInput) return false
        if (this.seriesId != other.seriesId) return false
        if (this.enableReceiveNotification != other.enableReceiveNotification) return false
        return true
    }

    /**
     * Combines the two fields with a multiplier of 31. For example, a seriesId hash of 2 with true
     * (hash 1231) gives 2*31+1231 = 1293.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + enableReceiveNotification.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateSeriesNotificationSettingInput(seriesId=$seriesId, enableReceiveNotification=$enableReceiveNotification)"
    }


}
