/*
 * Builds a lazy list of sort options with one row per MyPageSortKey entry, marks the row whose key
 * equals the selected key, and hands onSelect to every row. titleRes maps each key to its label
 * string.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.mypage.MyPageSortKey

@Composable
fun PurchasedSeriesSortSheetEntry(
    selected: MyPageSortKey,
    onSelect: (MyPageSortKey) -> Unit
) {
    PurchasedSeriesSortSheet(selected, onSelect)
}

@Composable
private fun PurchasedSeriesSortSheet(
    selected: MyPageSortKey,
    onSelect: (MyPageSortKey) -> Unit
) {
    LazyColumn {
        addSortItems(selected, onSelect)
    }
}

private fun LazyListScope.addSortItems(
    selected: MyPageSortKey,
    onSelect: (MyPageSortKey) -> Unit
) {
    // Rows follow the enum's declaration order, and isSelected is true only for the row equal to
    // selected.
    items(MyPageSortKey.entries) { key ->
        PurchasedSeriesSortItemView(
            sortOption = key,
            isSelected = key == selected,
            onClick = onSelect
        )
    }
}

@StringRes
fun MyPageSortKey.titleRes(): Int {
    // The when has no else branch, so adding a key without a label here stops the code compiling.
    return when (this) {
        MyPageSortKey.PurchasedAt -> R.string.purchased_series_sort_purchased_at
        MyPageSortKey.SeriesTitle -> R.string.purchased_series_sort_series_title
        MyPageSortKey.AuthorName -> R.string.purchased_series_sort_author_name
    }
}
