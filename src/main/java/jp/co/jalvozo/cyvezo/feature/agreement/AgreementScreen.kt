/*
 * Renders a stateless terms-agreement screen in Jetpack Compose: a top bar, description text, one
 * tappable terms row showing its agreed state, and a submit button. All state comes in through
 * AgreementUiState and every user action leaves through the three callbacks, so the caller turns
 * taps into new state and recomposes this screen. Errors arrive as a Flow of GigaException and
 * appear in a snackbar whose host is remembered across recompositions. In re-agreement mode the
 * system back press is consumed and an extra paragraph is shown, while the close action depends
 * only on uiState.isInitial.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.ExtraColors
import app.view.ColorIds
import app.view.component.BindToErrorSnackbar
import component.TitledTopAppBar
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import kotlinx.coroutines.flow.Flow

@Composable
fun AgreementScreen(
    uiState: AgreementUiState,
    error: Flow<GigaException>,
    onTapTerms: () -> Unit,
    onTapSubmit: () -> Unit,
    onTapClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Swallows back presses while a re-agreement is required
    BackHandler(enabled = uiState.mode == AgreementType.RE_AGREEMENT) {}
    // Remembering the host keeps one SnackbarHostState across recompositions; creating it inline
    // would give each recomposition a fresh host and lose any snackbar already showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // The error flow is bound to the same host that the Scaffold's snackbarHost slot displays, so
    // both must share this instance.
    BindToErrorSnackbar(error, snackbarHostState)

    Scaffold(
        modifier = modifier,
        topBar = {
            TitledTopAppBar(
                title = stringResource(id = AgreementStrings.title),
                actions = {
                    if (uiState.isInitial) {
                        // Close is gated by isInitial, not by mode, so whether it shows and
                        // whether back is blocked are decided by two separate fields of the state.
                        TextButton(
                            onClick = onTapClose
                        ) {
                            Text(text = stringResource(id = AgreementStrings.close))
                        }
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Children stack as description, terms row, then action area, 24dp apart, all inside
            // the Scaffold's content padding so nothing sits under the top bar.
            AgreementDescription(uiState.mode)
            AgreementRow(
                text = stringResource(AgreementStrings.terms),
                isAgreed = uiState.termsConfirmed,
                onClick = onTapTerms
            )
            // Enablement comes from canSubmit as given; the screen does not derive it from
            // termsConfirmed, so the caller owns that rule.
            AgreementActionArea(
                isSubmitEnabled = uiState.canSubmit,
                onTapSubmit = onTapSubmit
            )
        }
    }
}


@Composable
private fun AgreementDescription(
    agreementType: AgreementType,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The re-agreement paragraph is placed before the general description; for any other mode
        // only the general description is shown.
        if (agreementType == AgreementType.RE_AGREEMENT) {
            Text(
                text = stringResource(id = AgreementStrings.reAgreementDescription),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Text(
            text = stringResource(id = AgreementStrings.description),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun AgreementRow(
    text: String,
    isAgreed: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // All five values switch on isAgreed together: when true the label reads the agreed string in
    // onSurfaceVariant with a white check on an ExtraColors.secondary circle and an outline
    // border; when false the check is tinted inverseOnSurface on surfaceDim and the border uses
    // primary.
    val buttonId = if (isAgreed) AgreementStrings.agreed else AgreementStrings.notAgreed
    val buttonColor = if (isAgreed) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
    val borderColor = if (isAgreed) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.primary
    val buttonBackgroundColor = if (isAgreed) ExtraColors.secondary else MaterialTheme.colorScheme.surfaceDim
    val checkMarkColor = if (isAgreed) ExtraColors.white else MaterialTheme.colorScheme.inverseOnSurface

    // Modifier order matters: the outer 16dp horizontal padding comes before border, so the border
    // is inset from the screen edge; clickable follows border, so the touch area is the bordered
    // box; the last padding only spaces the content inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = 16.dp)
            .border(1.dp, borderColor, MaterialTheme.shapes.medium)
            .clickable(
                role = Role.Button,
                onClick = onClick
            )
            .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(
                        color = buttonBackgroundColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The check carries no content description because the agreed or not-agreed text
                // next to it already states the same thing.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = checkMarkColor
                )
            }
            // Both labels are limited to one line, so long text is cut off rather than growing the
            // row's height.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = stringResource(id = buttonId),
                color = buttonColor,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // SpaceBetween on the outer row pushes this trailing icon to the far end, away from the
        // check and labels.
        Icon(
            painter = painterResource(id = ColorIds.trailingIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
private fun AgreementActionArea(
    isSubmitEnabled: Boolean,
    onTapSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 0.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The note is centered on its own even though the column aligns children to Start; the
        // button below fills the width instead.
        Text(
            text = stringResource(id = AgreementStrings.submitNote),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )
        // With enabled false the Button ignores clicks, so onTapSubmit can only fire while
        // isSubmitEnabled is true.
        Button(
            onClick = onTapSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = isSubmitEnabled,
            shape = MaterialTheme.shapes.medium,
            contentPadding = PaddingValues(vertical = 14.dp, horizontal = 24.dp)
        ) {
            Text(text = stringResource(id = AgreementStrings.submit))
        }
    }
}
