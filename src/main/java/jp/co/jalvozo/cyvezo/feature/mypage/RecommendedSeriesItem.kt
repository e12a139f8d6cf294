/*
 * Renders one recommended series as a my-page list row. It maps the series' ticket flag and
 * my-list state onto the shared series row and an add-to-my-list icon button. The caller supplies
 * both click handlers, and the row only forwards them without changing myListed itself.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DaysTheme
import app.navigation3.fnv1aHash
import app.view.ColorIds
import app.view.ComposeItem
import app.view.StringIds
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView

/**
 * The superclass gets the FNV-1a hash of the series code, so two items for the same series produce
 * the same value.
 */
internal data class RecommendedSeriesItem(
  private val title: String,
  private val authorName: String,
  private val shortDescription: String?,
  private val thumbnailImageUriTemplate: ImageUriTemplate?,
  private val canUseTicket: Boolean?,
  private val freeEpisodeCount: Int?,
  private val seriesId: SeriesId,
  private val myListed: Boolean,
  private val onAddToMyListClick: () -> Unit,
  private val onItemClick: () -> Unit,
) : ComposeItem(seriesId.code.fnv1aHash()) {

  @Composable
  override fun Content(index: Int) {
    DaysTheme {
      Surface {
        // A null canUseTicket counts as unavailable, the same as false; only an explicit true
        // shows the ticket as available.
        val ticketStatus =
          if (canUseTicket == true) ListSeriesView.TicketStatus.AvailableStatus
          else ListSeriesView.TicketStatus.UnavailableStatus

        // Membership, first-episode and publish date are passed as constants rather than taken
        // from the series data.
        MyPageSeriesItem(
          title = title,
          authorName = authorName,
          thumbnailImageUriTemplate = thumbnailImageUriTemplate,
          onClick = onItemClick,
          seriesTicketStatus = ticketStatus,
          unlimitedChargeStatus = MembershipState.Unavailable,
          isFirstEpisode = false,
          publishedAt = null,
          button = {
            IconButton(
              onClick = onAddToMyListClick,
              modifier = Modifier.size(20.dp),
              enabled = !myListed,
            ) {
              // Once the series is my-listed, the button is disabled and both the icon and the
              // description switch to the added variants, so the add handler cannot fire again
              // from this row.
              Icon(
                painter = painterResource(
                  if (myListed) ColorIds.myListAddedIcon
                  else ColorIds.addToMyListIcon
                ),
                contentDescription = stringResource(
                  if (myListed) StringIds.myListAdded
                  else StringIds.addToMyList,
                ),
                tint = MaterialTheme.colorScheme.primary,
              )
            }
          },
        )
      }
    }
  }
}
