/*
 * Holds the content pieces of the comment notice dialog as composable lambdas in one private
 * object, so every use in this file gets the same instances: an OK button label, a centered logo
 * and a scrolling notice body.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

private object CommentNoticeDialogSingletons {
    /**
     * The RowScope receiver lets this lambda fill a button's row-shaped content slot.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text("OK")
    }
    /**
     * The full-width Box centers the image horizontally across the dialog.
     */
    val logoLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(CommentLayoutIds.loadingIconId),
                contentDescription = "コミックDAYS"
            )
        }
    }
    /**
     * verticalScroll keeps the long notice reachable on short screens, and rememberScrollState
     * keeps the scroll position across recompositions.
     */
    val noticeTextLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The welcome message sits in contentDescription, so screen readers announce it for
            // this image.
            Image(
                painter = painterResource(CommentLayoutIds.emptyIconId),
                contentDescription = "応援コメントのご利用\nありがとうございます。\nここは作品や作家への応援を投稿し\n楽しむための空間です。\n見た人が不快に思うコメントは\n投稿しないようにお願いします。"
            )
            // A fixed 32dp gap separates the image from the guideline text.
            Spacer(modifier = Modifier.height(32.dp))
            // bodySmall keeps the three guideline notes visually secondary to the image above.
            Text(
                text = "※応援コメント機能を快適にご利用いただくため、「設定＞よくある質問＞応援コメントガイドライン」をご確認ください。\n\n※ガイドラインに違反すると判断されたコメントは事前通知なく公開が制限されることがあります。悪質なコメントを繰り返すユーザーに対しては応援コメント機能の利用制限やアプリの利用停止処置を行う場合がありますのでご注意ください。\n\n※不適切なコメントを見つけた場合は通報することができます。",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
