/*
 * Composable lambdas for a delete-all-history button, kept as properties of one object so every
 * caller gets the same lambda instances.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.StringIds
import app.theme.TextStyles.buttonTextStyle as textButtonStyle

object DeleteAllHistoryButtonLambdas {

    private fun noOp() { }

    private val surfaceContent: @Composable () -> Unit = {
        Surface(content = buttonContent)
    }

    private val buttonContent: @Composable () -> Unit = {
        DeleteAllHistoryButton(onClick = { noOp() })
    }

    /**
     * The RowScope receiver lets this fill a row-scoped content slot such as a button's, and the
     * label is the deleteAllHistory string styled from the current theme typography.
     */
    val textContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.deleteAllHistory),
            style = textButtonStyle(MaterialTheme.typography)
        )
    }
}
