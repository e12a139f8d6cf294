/*
 * Holds composable lambdas that are created once with the object, so every use gets the same
 * instance. The two row-scoped lambdas show the error button string as text, and the third shows a
 * RetryButton whose click does nothing.
 */
package app.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ErrorComposableSingletons {
    val buttonText1Lambda: @Composable RowScope.() -> Unit = {
        buttonText1()
    }
    val buttonText2Lambda: @Composable RowScope.() -> Unit = {
        buttonText2()
    }
    val errorLambda: @Composable () -> Unit = {
        ErrorLambdaContent()
    }

    @Composable
    private fun ErrorLambdaContent() {
        RetryButton({})
    }


    @Composable
    private fun RowScope.buttonText1() =
        Text(stringResource(id = StringIds.errorButtonText))

    @Composable
    private fun RowScope.buttonText2() =
        Text(stringResource(id = StringIds.errorButtonText))
}
