/*
 * Wraps one book summary as a list item that draws a comment-ranking episode row inside the app
 * theme and a Surface, passing taps to the given callback. The ComposeItem constructor gets
 * fnv1aHash of the summary's URL id, while equals and hashCode compare both the summary and the
 * callback.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import app.view.ComposeItem
import app.viewmodel.BookSummary

class EpisodeCommentRankingItem(
  private val episodeCommentRankingItem: BookSummary,
  private val onClick: (BookSummary) -> Unit
) : ComposeItem(episodeCommentRankingItem.url.id.fnv1aHash()) {

  @Composable
  override fun Content(position: Int) {
    DaysTheme {
      Surface {
        CommentRankingEpisode(episodeCommentRankingItem, onClick)
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EpisodeCommentRankingItem) return false

    if (episodeCommentRankingItem != other.episodeCommentRankingItem) return false
    // A lambda that does not override equals is compared by identity, so two items built with the
    // same summary but separate lambda instances count as different.
    if (onClick != other.onClick) return false

    return true
  }

  override fun hashCode(): Int {
    var result = episodeCommentRankingItem.hashCode()
    // Combines both fields with the usual multiplier of 31, so equal items always hash alike.
    result = 31 * result + onClick.hashCode()
    return result
  }

  override fun toString(): String {
    return "EpisodeCommentRankingItem(episodeCommentRankingItem=$episodeCommentRankingItem, onClick=$onClick)"
  }
}
