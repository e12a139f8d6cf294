/*
 * Resolves text by formatting the premium course name's raw value into the premiumCourseFormat
 * string resource.
 */
package account

import android.content.Context
import app.view.StringIds
import account2.PremiumCourseName

class PremiumCourseStringResolver(
    private val premiumCourseName: PremiumCourseName
) : StringResolver {
    override fun resolveText(context: Context): String? {
        return context.getString(StringIds.premiumCourseFormat, premiumCourseName.rawValue)
    }
}
