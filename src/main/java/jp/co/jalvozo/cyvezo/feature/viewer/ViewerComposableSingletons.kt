/*
 * Holds the viewer's top bar icons as composable lambdas stored once in an object, so every caller
 * gets the same instances. The back arrow has a content description, while the more icon has none.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ViewerComposableSingletons {

    val lambda_BackIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "戻る",
        )
    }

    val lambda_MoreIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null,
        )
    }
}
