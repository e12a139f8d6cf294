/*
 * Groupie list item that wraps premiumTrialBanner in DaysTheme. Its id is a hash of a fixed
 * string, so every instance shares one id.
 */
package app.premium.suggestion

import androidx.compose.runtime.Composable
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import app.view.ComposeItem
import com.xwray.groupie.Item as EpoxyItem
import java.time.ZonedDateTime

data class PremiumTrialOngoingBannerItem(
    private val trialExpiresAt: ZonedDateTime,
) : ComposeItem("PremiumTrialOngoingBannerItem".fnv1aHash()) {
    @Composable
    override fun Content(index: Int) {
        DaysTheme {
            premiumTrialBanner(trialExpiresAt)
        }
    }

    /**
     * A non-null payload lets a changed expiry rebind in place.
     */
    override fun getChangePayload(newItem: EpoxyItem<*>): EpoxyItem<*> {
        return newItem
    }
}
