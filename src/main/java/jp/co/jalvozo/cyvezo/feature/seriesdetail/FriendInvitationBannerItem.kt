/*
 * A list item that draws the invitation banner in the app theme and passes taps to onClick. Its
 * item id is hashed from a fixed string, so every instance has the same id. As a data class, it
 * compares equal only when onClick is equal.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import app.view.ComposeItem

/**
 * The friend invitation banner under the series summary, shown while the server offers the
 * invitation link (BannerState.shouldShowFriendInvitationBanner); a tap opens the invitation page.
 */
data class FriendInvitationBannerItem(
    private val onClick: () -> Unit,
) : ComposeItem(fnv1aHash("FriendInvitationBannerItem")) {

    /**
     * Draws the banner on each composition at any list position; position is not used.
     */
    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            // Modifier order matters: padding comes first, so it stays outside the size cap. The
            // banner then grows to full width but no more than 326 by 72 dp, and the 8 dp corner
            // clip applies to that capped box.
            FriendInvitationBanner(
                onClick = onClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .sizeIn(maxWidth = 326.dp, maxHeight = 72.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp)),
            )
        }
    }
}
