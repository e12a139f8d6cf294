/*
 * Menu item describing the premium subscription. The status line is the course name, and the
 * detail line shows the platform name or, for Android, the expiration date.
 */
package app.premium.menu

import android.content.Context
import android.view.View

import app.view.R

import account2.PremiumStatus

import java.time.format.DateTimeFormatter

class PremiumMenuItem(
    private val premiumStatus: PremiumStatus,
    private val onTap: View.OnClickListener
) : MenuItem2 {
    /**
     * Computed once at construction: true only when currentPlatform is Android, so later status
     * changes alter getOnTap but not isVisible.
     */
    private val visible = getOnTap() != null

    override fun isVisible() = visible
    override fun getOnTap(): View.OnClickListener? =
        onTap.takeIf { premiumStatus.currentPlatform == PremiumStatus.Platform.Android }

    override fun getStatusText(context: Context): String? =
        premiumStatus.getCourseName(context)

    override fun getDetailText(context: Context): String? {
        val platform = premiumStatus.currentPlatform ?: return null
        // This when expression must cover every Platform value, so a new platform needs a branch
        // here.
        return when (platform) {
            PremiumStatus.Platform.Ios, PremiumStatus.Platform.Web ->
                context.getString(platform.resourceId)
            // expiresAt is formatted with the localized date pattern; when it is null, a fixed
            // fallback text goes into the expiration format instead.
            PremiumStatus.Platform.Android ->
                // LocalDate?をnullセーフに文字列変換
                premiumStatus.expiresAt?.let {
                    DateTimeFormatter.ofPattern(context.getString(R.string.premium_expiration_date_pattern)).format(it)
                }.let {
                    context.getString(R.string.premium_expiration_format).format(it ?: "購読期間終了")
                }
        }
    }
}
