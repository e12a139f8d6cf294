/*
 * Compose previews render the agreement screen in three states, each with no-op callbacks and an
 * empty error flow so no error is ever shown. ButtonStyles holds reusable button content lambdas,
 * each of which places a single localized label from AgreementStrings inside a button's row scope.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.emptyFlow

@Preview(showBackground = true)
@Composable
private fun initialAgreementPreview() {
    AgreementScreen(
        uiState = AgreementUiState(mode = AgreementType.INITIAL, termsConfirmed = false),
        error = emptyFlow(),
        onTapTerms = {},
        onTapSubmit = {},
        onTapClose = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun submittingAgreementPreview() {
    // Terms are confirmed and isSubmitting keeps its default of false, so canSubmit is true and
    // the preview shows the state that allows submitting.
    AgreementScreen(
        uiState = AgreementUiState(mode = AgreementType.INITIAL, termsConfirmed = true),
        error = emptyFlow(),
        onTapTerms = {},
        onTapSubmit = {},
        onTapClose = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun reAgreementAgreementPreview() {
    // Same unconfirmed terms as the first preview, but in RE_AGREEMENT mode, so isInitial is
    // false.
    AgreementScreen(
        uiState = AgreementUiState(mode = AgreementType.RE_AGREEMENT, termsConfirmed = false),
        error = emptyFlow(),
        onTapTerms = {},
        onTapSubmit = {},
        onTapClose = {},
    )
}

object ButtonStyles {

    /**
     * Text-button label, tinted with the theme's onBackground color.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(AgreementStrings.textButtonLabel),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * Filled-button label in the displaySmall type style, with no explicit color, so it takes the
     * surrounding content color.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(AgreementStrings.buttonLabel),
            style = MaterialTheme.typography.displaySmall,
        )
    }
}
