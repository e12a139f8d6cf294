/*
 * Keeps close-button composable lambdas as object fields so each is allocated once and the same
 * instance is passed on every recomposition. The public text content shows the bold localized
 * close string, while the private chain wraps CloseButton inside a Surface, stretched to full
 * width and given the empty onClose handler.
 */
package purchase.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.navigation3.AppStringIds

/**
 * Cached composable lambdas used by the close button.
 */
object CloseButtonSingletons {
    val getTextButtonContent: @Composable RowScope.() -> Unit = {
        CloseButtonText()
    }

    private val onClose: () -> Unit = {

    }

    private val iconContent: @Composable () -> Unit = { CloseIconButton() }

    private val surfaceContent: @Composable () -> Unit = { CloseButtonSurface() }

    @Composable
    private fun CloseButtonSurface() {
        Surface(content = iconContent)
    }

    @Composable
    private fun CloseIconButton() {
        CloseButton(
            onClick = onClose,
            modifier = Modifier.fillMaxWidth()
        )
    }


    @Composable
    private fun RowScope.CloseButtonText() {
        Text(text = stringResource(AppStringIds.close), fontWeight = FontWeight.Bold)
    }
}
