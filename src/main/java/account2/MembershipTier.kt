/*
 * Pairs each membership tier with a stored id and a label string resource, which is resolved
 * through a Context.
 */
package account2

import android.content.Context
import app.common.strings.StringIds

enum class MembershipTier(val id : String, val resourceId : Int) {
    GUEST("guest",StringIds.tierGuest),
    NORMAL("normal",StringIds.tierNormal),
    PREMIUM("premium",StringIds.tierPremium),
    MORE_PREMIUM("premium.more",StringIds.tierMorePremium);

    fun label(context : Context) : String = context.getString(resourceId)

    /** The tier's label string resource. */
    val labelRes: Int get() = resourceId

    companion object {
        /**
         * Ids that match no entry fall back to GUEST, so the result is never null.
         */
        fun findById(id:String): MembershipTier = entries.firstOrNull { it.id == id } ?: GUEST
    }
}
