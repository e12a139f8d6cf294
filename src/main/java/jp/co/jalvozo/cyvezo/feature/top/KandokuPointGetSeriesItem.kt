/*
 * Shows a kandoku episode's point-get series as a themed Compose list item, with its id hashed
 * from the header's point code and clicks passed up through onClick.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.runtime.Composable
import app.navigation3.fnv1aHash
import app.theme.AppTheme
import app.view.ComposeItem
import app.viewmodel.KandokuEpisode

data class KandokuPointGetSeriesItem(
  private val kandokuEpisode: KandokuEpisode,
  private val onClick: (KandokuEpisode) -> Unit
) : ComposeItem(
  id = kandokuEpisode.header.point.code.fnv1aHash()
) {
  @Composable
  override fun Content(index: Int) {
    AppTheme { KandokuPointGetSeries(kandokuEpisode, onClick) }
  }
}
