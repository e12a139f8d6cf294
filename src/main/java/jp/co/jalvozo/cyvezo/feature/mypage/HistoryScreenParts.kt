package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bottom padding of the history list, the same as the my list's. */
val contentBottomPadding = bottomContentPadding

/** The reading-history filter chips: the same update filters as the my list. */
@Composable
fun ReadingHistoryFilter(
    selected: UpdateFilter,
    onSelect: (UpdateFilter) -> Unit,
    modifier: Modifier = Modifier,
) = UpdateFilters(selected, onSelect, modifier)

/** Footer under the history rows: the delete-all button. */
@Composable
fun DeleteFooter(onClick: () -> Unit) =
    DeleteAllHistoryButton(onClick = onClick, modifier = Modifier.padding(vertical = 16.dp))
