/*
 * Renders one episode row with Compose inside a classic view. episodeDetail and onClick are
 * Compose state, so the adapter assigning them on bind recomposes Content; nothing is drawn while
 * episodeDetail is null. Holders are reused, so both are reassigned on every bind.
 */
package app.episodelist.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.catalog.EpisodeDetailModel
import app.theme.DaysTheme
import episode.list.EpisodeListItem

class EpisodeListItemView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
  /**
   * 表示するエピソードの詳細
   */
  var episodeDetail by mutableStateOf<EpisodeDetailModel?>(null)

  var onClick by mutableStateOf<() -> Unit>({})

  @Composable override fun Content() {
    episodeDetail?.let {
      DaysTheme {
        Surface {
          // 一度作ったクロージャをキャッシュして使い回す
          val onClick = remember(this@EpisodeListItemView) {
            { _: EpisodeDetailModel -> this@EpisodeListItemView.onClick() }
          }
          // The cached lambda ignores its argument and reads the onClick property only when
          // called, so later rebinds take effect.
          EpisodeListItem(episodeDetail = it, showPurchaseDetail = false, onClickEpisodeItem = onClick)
        }
      }
    }
  }
}
