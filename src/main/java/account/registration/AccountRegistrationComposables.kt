/*
 * Supplies composable lambdas for the account registration screen, exposed again through getter
 * properties, and two design-time previews of AgreementSection. The button lambda takes a RowScope
 * receiver, matching the content slot of a Material3 Button, and shows the localized register
 * label in the labelLarge style.
 */
package account.registration

import account.AgreementStringIds
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Contains composables that are specific to account registration screen.
 */
internal object AccountRegistrationComposables {
    val instance get() = this
    val labelContent get() = getLabelContent
    val buttonContent get() = getButtonContent

    val getLabelContent: (@Composable (text: String) -> Unit) = { }

    /**
     * The RowScope receiver is what lets this lambda call the private RowScope extension below.
     */
    val getButtonContent: (@Composable RowScope.() -> Unit) = { renderButtonContent() }

    @Composable
    private fun RowScope.renderButtonContent() {
        Text(
            text = stringResource(AgreementStringIds.registerButtonLabel),
            style = MaterialTheme.typography.labelLarge,
        )
    }


    @Composable
    @Preview
    private fun renderPreviewDisabled() {
        // Both agreements unaccepted and submit disabled, with no-op tap handlers.
        AgreementSection(
            termsAgreed = false,
            privacyAgreed = false,
            submitEnabled = false,
            onTapTermsOfUse = {},
            onTapPrivacyPolicy = {},
            onTapSubmit = {},
        )
    }

    @Composable
    @Preview
    private fun renderPreviewEnabled() {
        // The opposite case: both agreements accepted and submit enabled.
        AgreementSection(
            termsAgreed = true,
            privacyAgreed = true,
            submitEnabled = true,
            onTapTermsOfUse = {},
            onTapPrivacyPolicy = {},
            onTapSubmit = {},
        )
    }
}
