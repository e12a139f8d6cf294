/*
 * Draws a floating action button in the theme's surface color, with a comment icon stacked above
 * the comment count, and passes taps straight to onClick.
 */
package comment

import androidx.compose.foundation.layout.Column
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * コメント数付きの丸ボタン
 * @param commentCount コメント数
 * @param onClick クリック時の処理
 * @param modifier Modifier
 */
@Composable
fun CommentCountCircleButton(
    commentCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The accessibility label is fixed text and does not include the count.
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.Comment,
                contentDescription = "コメントを表示",
            )
            // Counts below 10000 are printed as they are and larger ones are capped, so 9999 shows
            // "9999" while 10000 or 12345 shows "9999+", which keeps the caption short.
            Text(
                text = if (commentCount < 10000) commentCount.toString() else "9999+",
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
