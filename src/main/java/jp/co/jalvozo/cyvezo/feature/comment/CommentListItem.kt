/*
 * Renders one comment as a card: its body text, then a row with a like toggle and count, the
 * publish time, and, when the caller allows hiding or reporting, an overflow menu. All actions
 * leave through the three callbacks, and the composable keeps only UI state: whether the menu is
 * open and whether either confirmation dialog is showing. Hiding or reporting takes three steps.
 * The more button opens the menu, the menu item closes it and raises a dialog, and only that
 * dialog's confirm button calls onClickHide or onClickReport. A preview stacks the flag
 * combinations plus a long body.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.dateformat.DateTimeFormats
import component.AppAlertDialog
import component.AppDropdownMenu
import component.Card
import java.time.ZonedDateTime

/**
 * isLiked and likesCount only drive what is drawn; nothing here changes them, so the caller must
 * pass new values back in for the heart or count to change after a tap.
 */
@Composable
internal fun CommentListItem(
    body: String,
    likesCount: Long,
    publishedAt: ZonedDateTime,
    isLiked: Boolean,
    isHide: Boolean,
    isReportable: Boolean,
    onClickLike: () -> Unit,
    onClickReport: () -> Unit,
    onClickHide: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false on first composition and is kept across recompositions; only the more button
    // sets it true, and dismissing the menu or choosing its item sets it back to false.
    val isShowDropdown = remember { mutableStateOf(false) }
    // Keyed on publishedAt, so the formatter runs again only when a timestamp not equal to the
    // previous one arrives, not on every recomposition.
    val dateTime = remember(publishedAt) { publishedAt.format(DateTimeFormats.dateTimeFormatter) }

    Card(modifier = modifier) {
        // Bottom padding is zero, so the row of icon buttons forms the card's lower edge.
        Column(
            modifier = Modifier
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 0.dp),
        ) {
            // The column's 8 dp plus this extra 8 dp of horizontal padding put the body text 16 dp
            // in from each side of the card.
            Text(
                text = body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Tapping forwards straight to onClickLike with no local toggle; the heart flips
                // only when the caller recomposes with a new isLiked.
                IconButton(onClick = onClickLike) {
                    // When liked, the filled heart is tinted with the theme's error color;
                    // otherwise the outlined heart keeps the surrounding content color.
                    Icon(
                        imageVector = if (isLiked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = "いいねする",
                        tint = if (isLiked) MaterialTheme.colorScheme.error else LocalContentColor.current
                    )
                }
                // The count is printed as is, with no abbreviation, so 408 shows as 408 and
                // 1200000 shows all seven digits.
                Text(
                    text = "$likesCount",
                    style = MaterialTheme.typography.labelSmall,
                )
                // The weighted spacer takes all leftover width, pushing the time and any menu
                // button to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = dateTime,
                    style = MaterialTheme.typography.labelSmall,
                )

                // The menu button appears when either flag is set; when both are false the row
                // ends with a fixed spacer instead.
                if (isReportable || isHide) {
                    Box {
                        // The dialog flags are remembered inside this branch, so they are dropped
                        // and start again at false if the branch leaves composition, for example
                        // when both flags turn false.
                        val isCheckReportDialogShow = remember { mutableStateOf(false) }
                        val isCheckHideDialogShow = remember { mutableStateOf(false) }
                        IconButton(onClick = { isShowDropdown.value = true }) {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null
                            )
                        }
                        // The negative offset shifts the menu 16 dp left and 16 dp up from its
                        // default anchored position.
                        AppDropdownMenu(
                            expanded = isShowDropdown.value,
                            onDismissRequest = { isShowDropdown.value = false },
                            offset = DpOffset((-16).dp, (-16).dp)
                        ) {
                            // Only one menu item is offered; each opens its own confirmation dialog
                            if (isHide) {
                                // isHide wins over isReportable: with both true, as in the fifth
                                // preview, only the hide item is offered.
                                DropdownMenuItem(
                                    text = { Text("非表示にする") },
                                    onClick = {
                                        isShowDropdown.value = false
                                        isCheckHideDialogShow.value = true
                                    },
                                )
                            } else {
                                // Reached only when isHide is false and isReportable is true,
                                // since the outer check already excludes both being false.
                                DropdownMenuItem(
                                    text = { Text("通報する") },
                                    onClick = {
                                        isShowDropdown.value = false
                                        isCheckReportDialogShow.value = true
                                    }
                                )
                            }
                        }

                        // The report dialog is composed only while its flag is true; tapping
                        // outside, cancel and confirm all clear that flag.
                        if (isCheckReportDialogShow.value) {
                            AppAlertDialog(
                                onDismissRequest = { isCheckReportDialogShow.value = false },
                                confirmButton = {
                                    Button(onClick = {
                                        isCheckReportDialogShow.value = false
                                        onClickReport()
                                    }) {
                                        Text("通報する")
                                    }
                                },
                                dismissButton = {
                                    Button(onClick = { isCheckReportDialogShow.value = false }) {
                                        Text("キャンセル")
                                    }
                                },
                                title = { Text("通報") },
                                text = { Text("このコメントを通報しますか？") },
                            )
                        }

                        // Confirm clears the flag before calling onClickHide, so the dialog is
                        // gone on the next recomposition even if the caller keeps this item on
                        // screen.
                        if (isCheckHideDialogShow.value) {
                            AppAlertDialog(
                                onDismissRequest = { isCheckHideDialogShow.value = false },
                                confirmButton = {
                                    Button(onClick = {
                                        isCheckHideDialogShow.value = false
                                        onClickHide()
                                    }) {
                                        Text("非表示にする")
                                    }
                                },
                                dismissButton = {
                                    Button(onClick = { isCheckHideDialogShow.value = false }) {
                                        Text("キャンセル")
                                    }
                                },
                                title = { Text("非表示") },
                                text = { Text("このコメントを非表示にしますか？") },
                            )
                        }
                    }
                } else {
                    // Keeps an 8 dp gap after the time so the text does not touch the card edge
                    // when no menu button is drawn.
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewCommentListItemContent(modifier: Modifier = Modifier) {
    // Stacks six variants 16 dp apart: plain, liked, hide only, report only, both flags, and a
    // body repeated 35 times to check wrapping.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each variant passes ZonedDateTime.now(), so the time shown is whenever the preview
        // renders, and all callbacks are no-ops.
        CommentListItem(
            body = "コメント",
            likesCount = 408,
            publishedAt = ZonedDateTime.now(),
            isLiked = false,
            isHide = false,
            isReportable = false,
            onClickLike = {},
            onClickReport = {},
            onClickHide = {},
        )
        CommentListItem(
            body = "コメント",
            likesCount = 408,
            publishedAt = ZonedDateTime.now(),
            isLiked = true,
            isHide = false,
            isReportable = false,
            onClickLike = {},
            onClickReport = {},
            onClickHide = {},
        )
        CommentListItem(
            body = "コメント",
            likesCount = 408,
            publishedAt = ZonedDateTime.now(),
            isLiked = false,
            isHide = true,
            isReportable = false,
            onClickLike = {},
            onClickReport = {},
            onClickHide = {},
        )
        CommentListItem(
            body = "コメント",
            likesCount = 408,
            publishedAt = ZonedDateTime.now(),
            isLiked = false,
            isHide = false,
            isReportable = true,
            onClickLike = {},
            onClickReport = {},
            onClickHide = {},
        )
        CommentListItem(
            body = "コメント",
            likesCount = 408,
            publishedAt = ZonedDateTime.now(),
            isLiked = false,
            isHide = true,
            isReportable = true,
            onClickLike = {},
            onClickReport = {},
            onClickHide = {},
        )
        CommentListItem(
            body = "コメント".repeat(35),
            likesCount = 408,
            publishedAt = ZonedDateTime.now(),
            isLiked = false,
            isHide = false,
            isReportable = false,
            onClickLike = {},
            onClickReport = {},
            onClickHide = {},
        )
    }
}

/** [PreviewCommentListItemContent] under the name CommentListItemSingletons calls it by. */
@Composable
internal fun showPreviewCommentListItem() = PreviewCommentListItemContent()
