/*
 * Builds one series row for a list, identified by the fnv1aHash of the series code. Content wraps
 * the row in DaysTheme and a Surface, then hands the layout to MyPageSeriesItem and fills its
 * button slot with a notification toggle. Every value is a private val, so a change in data needs
 * a new item.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.fnv1aHash
import app.view.ComposeItem
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import app.theme.DaysTheme

class MyListSeriesItem(
    private val title: String,
    private val authorName: String?,
    private val thumbnailImageUriTemplate: ImageUriTemplate?,
    private val publishedAt: ZonedDateTime?,
    private val seriesId: SeriesId,
    private val onClick: () -> Unit,
    private val onClickNotification: () -> Unit,
    private val seriesStatus: ListSeriesView.TicketStatus,
    private val dralaTecStatus: MembershipState,
    private val isNew: Boolean,
    private val notifyEnabled: Boolean
) : ComposeItem(seriesId.code.fnv1aHash()) {

    /** Stable list key: the item id, the hash of the series code. */
    val key: Long get() = id

    @Composable
    override fun Content(index: Int) {
        DaysTheme {
            surfaceContent()
        }
    }

    @Composable
    private fun surfaceContent() {
        Surface {
            rowContent()
        }
    }

    @Composable
    private fun rowContent() {
        // Some fields change names here: seriesStatus becomes seriesTicketStatus, dralaTecStatus
        // becomes unlimitedChargeStatus and isNew becomes isFirstEpisode, while seriesId and
        // notifyEnabled only feed the item id and the button.
        MyPageSeriesItem(
            title = title,
            authorName = authorName,
            thumbnailImageUriTemplate = thumbnailImageUriTemplate,
            onClick = onClick,
            seriesTicketStatus = seriesStatus,
            unlimitedChargeStatus = dralaTecStatus,
            isFirstEpisode = isNew,
            publishedAt = publishedAt,
            button = { buttonContent() }
        )
    }

    @Composable
    private fun buttonContent() {
        // A tap only calls onClickNotification, and the icon does not change until a new item is
        // built with a different notifyEnabled.
        IconButton(
            onClick = onClickNotification,
            modifier = Modifier.size(20.dp)
        ) {
            notificationIcon()
        }
    }

    @Composable
    private fun notificationIcon() {
        // Enabled shows the filled bell tinted primary, and disabled shows the NotificationsOff
        // bell tinted onSurfaceVariant.
        val icon = if (notifyEnabled) {
            Icons.Filled.Notifications
        } else {
            Icons.Filled.NotificationsOff
        }
        Icon(
            imageVector = icon,
            contentDescription = "通知",
            tint = if (notifyEnabled) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
        )
    }

    /**
     * Compares every data field but neither onClick nor onClickNotification, so two items with the
     * same data and different callbacks are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact javaClass check makes a subclass instance unequal even when all its fields
        // match.
        if (javaClass != other?.javaClass) return false

        other as MyListSeriesItem

        if (title != other.title) return false
        if (authorName != other.authorName) return false
        if (thumbnailImageUriTemplate != other.thumbnailImageUriTemplate) return false
        if (publishedAt != other.publishedAt) return false
        if (seriesId != other.seriesId) return false
        if (seriesStatus != other.seriesStatus) return false
        if (dralaTecStatus != other.dralaTecStatus) return false
        if (isNew != other.isNew) return false
        if (notifyEnabled != other.notifyEnabled) return false

        return true
    }
}
