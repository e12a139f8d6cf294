/*
 * Describes a premium subscription course and formats both its localized name and a message
 * listing the series that the course does not support.
 */
package account2

import android.content.Context
import app.common.strings.MiscResIds
import app.common.strings.StringIds

data class PremiumCourse(
    val id: SubscriptionPlan,
    val name: PremiumCourseName,
    val freeDuration: FreeDuration,
    val monthlyBonusPoint: Long,
    val monthlyPrice: Long,
    val subscribableMagazines: List<String>,
    val unsupportedSeries: List<String>
) {
    /**
     * Recomputed on each access from the plan's sku string.
     */
    val sku get() = id.toSkuValue()
    fun formatName(context: Context) = context.getString(StringIds.premiumCourseNameFormat, name.rawValue)

    // Each series title is wrapped in the opening and closing marks from the string array.
    fun describeUnsupportedSeries(context: Context) =
        context.resources.getStringArray(MiscResIds.quoteMarks)
            .let { tag ->
                unsupportedSeries
                    .joinToString(context.getString(StringIds.unsupportedSeriesSeparator), transform = { it -> tag[0] + it + tag[1] })
                    .let {
                        // With an empty unsupportedSeries the joined text is empty, but the
                        // message is still formatted. The plan label comes from an exhaustive when
                        // over SubscriptionPlan, so adding an entry fails compilation until a
                        // branch is added here.
                        context.getString(
                            StringIds.unsupportedSeriesMessage,
                            it,
                            when (id) {
                                SubscriptionPlan.Premium -> context.getString(StringIds.planPremiumLabel)
                                SubscriptionPlan.PremiumMore -> context.getString(StringIds.planPremiumMoreLabel)
                            }
                        )
                    }
            }
}
