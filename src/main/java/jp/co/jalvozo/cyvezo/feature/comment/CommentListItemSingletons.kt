/*
 * Each Compose content lambda here is built once when the object initializes, so every caller
 * shares the same instance instead of a fresh lambda on each recomposition. The plain lambdas draw
 * the menu icon, the menu item labels, and the dialog titles and messages. The RowScope ones are
 * dialog button labels, and the last one renders the comment list item preview.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommentListItemSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(Icons.Outlined.MoreVert, "いいねする")
    }
    val lambda2: @Composable () -> Unit = {
        Text(text = "「投稿者にのみ表示」状態にする")
    }
    val lambda3: @Composable () -> Unit = {
        Text(text = "通報する")
    }
    /**
     * The RowScope receiver fits slots such as button content, which lay out their children in a
     * row.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(text = "キャンセル")
    }
    val lambda6: @Composable () -> Unit = {
        Text(text = "本当に通報しますか？")
    }
    val lambda7: @Composable () -> Unit = {
        Text(
            text =
                "誹謗中傷や、不適切なコメントの通報を受け付けています。運営チームで内容を確認のうえ、対応を検討致します。" +
                    "また、通報するとこのコメントは非表示になります。",
        )
    }
    val lambda8: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }
    val lambda9: @Composable RowScope.() -> Unit = {
        Text(text = "キャンセル")
    }
    val lambda10: @Composable () -> Unit = {
        Text(text = "管理者による通報")
    }
    val lambda11: @Composable () -> Unit = {
        Text(text = "誹謗中傷や、不適切なコメントを非表示にします。")
    }
    val lambda12: @Composable () -> Unit = {
        showPreviewCommentListItem()
    }
}
