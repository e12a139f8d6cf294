/*
 * Renders one row of a sort-option list. The option's localized title fills the row and is cut to
 * one line with an ellipsis, and a selected mark appears at the end only for the current option.
 * Taps go through onItemClick, which hands the option to the caller only when it is not already
 * selected, so tapping the active option again does nothing.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.mypage.MyPageSortKey

@Composable
fun PurchasedSeriesSortItemView(
    sortOption: MyPageSortKey,
    isSelected: Boolean,
    onClick: (MyPageSortKey) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Routing the tap through onItemClick drops taps on the option that is already
                // selected.
                onItemClick(isSelected, onClick, sortOption)
            }
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 20.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(sortOption.titleRes()),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
        )
        // Unselected rows draw no icon, so their title gets the full row width.
        if (isSelected) {
            Icon(
                painter = painterResource(id = ColorIds.ic_selected),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

private fun onItemClick(
    isSelected: Boolean,
    onClick: (MyPageSortKey) -> Unit,
    sortOption: MyPageSortKey
) {
    // Sends no event for the selected option, so the caller is never asked to re-sort by the key
    // already in use.
    if (!isSelected) {
        onClick(sortOption)
    }
}
