/*
 * Renders a sheet that offers to enable DralaTec for a series, built as a stateful composable
 * layered over a stateless one. The stateful overload collects the view model's state, chooses
 * loading, error or content UI through the state's Content function, and turns each user action
 * into a view model call. The stateless overload lays out the title, a banner with notice text, a
 * thumbnail and action text, then the enable button, an optional secondary button and a close
 * button. A load failure shows a dialog that dismisses the whole sheet. An enable failure shows a
 * dialog over the content that only clears the error.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.DateFormat2 as DateFormat
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetViewModel as DralaTecEnableViewModel
import app.view.ThumbnailUriImage
import app.view.formatDateTime
import purchase.item.CloseButton
import purchase.item.SeriesTitle
import theme.body
import theme.button
import theme.caption
import theme.label
import view.dralatec.DralaTecBannerSurface
import view.dralatec.DralaTecButton
import java.time.ZonedDateTime

/**
 * Stateful entry point. hasSecondaryAction decides whether a callback for the secondary button is
 * built at all, and so whether that button appears.
 */
@Composable
fun DralaTecEnableSheet(
    viewModel: DralaTecEnableViewModel,
    hasSecondaryAction: Boolean,
) {
    // collectAsState subscribes to the view model's state and recomposes on each new value, so the
    // branch chosen below always reflects the latest state.
    val state by viewModel.state.collectAsState()
    // Content receives one slot each for loading and load error, plus a trailing lambda that gets
    // the loaded content state and a nullable error.
    state.Content(
        loading = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner is centred in a Box that fills all the space the sheet gives it.
                CircularProgressIndicator()
            }
        },
        error = {
            AlertDialog(
                onDismissRequest = { viewModel.dismissSheet() },
                confirmButton = {
                    TextButton(
                        onClick = {
                            viewModel.dismissSheet()
                        }
                    ) {
                        // Both the OK button and dismissing outside the dialog call dismissSheet,
                        // so acknowledging a load error closes the sheet rather than just the
                        // dialog.
                        Text(stringResource(id = R.string.unlimited_charge_ticket_enable_sheet_dialog_ok))
                    }
                },
                title = {
                    Text(stringResource(id = R.string.unlimited_charge_ticket_enable_sheet_load_error))
                }
            )
        }
    ) { contentState, error ->
        DralaTecEnableSheet(
            title = contentState.title,
            thumbnailURITemplate = contentState.thumbnailURITemplate,
            effectiveUntil = contentState.dralaTecEndAt,
            mylisted = contentState.mylisted,
            onMylistedChange = {
                if (it) {
                    // The toggle reports the new value: true adds the series to the list.
                    viewModel.addSeriesToMyList()
                } else {
                    // false removes the series from the list.
                    viewModel.removeSeriesFromMyList()
                }
            },
            onClickClose = { viewModel.dismissSheet() },
            onClickSecondaryAction = if (hasSecondaryAction) {
                {
                    // This lambda is created only when hasSecondaryAction is true; the null passed
                    // otherwise makes the stateless overload leave the secondary button out.
                    viewModel.showRemoveConfirmation()
                }
            } else {
                null
            },
            onClickEnableDralaTec = {
                viewModel.enableDralaTec()
            },
        )

        // This error belongs to the content branch and differs from the load error above. The
        // dialog is drawn over the sheet, which stays on screen, and both paths only call
        // clearError.
        if (error != null) {
            AlertDialog(
                onDismissRequest = { viewModel.clearError() },
                confirmButton = {
                    TextButton(
                        onClick = {
                            viewModel.clearError()
                        }
                    ) {
                        Text(stringResource(id = R.string.unlimited_charge_ticket_enable_sheet_dialog_ok))
                    }
                },
                title = {
                    Text(stringResource(id = R.string.unlimited_charge_ticket_enable_sheet_enable_error))
                }
            )
        }
    }
}

/**
 * Stateless overload: every value and callback comes in as a parameter, so it can be previewed or
 * reused without a view model. modifier applies only to the outer Column.
 */
@Composable
fun DralaTecEnableSheet(
    title: String,
    thumbnailURITemplate: String?,
    effectiveUntil: ZonedDateTime,
    mylisted: Boolean,
    onMylistedChange: (Boolean) -> Unit,
    onClickClose: () -> Unit,
    onClickSecondaryAction: (() -> Unit)?,
    onClickEnableDralaTec: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The mylist toggle lives in the title row; this overload only forwards the flag and the
        // callback to SeriesTitle.
        SeriesTitle(
            title = title,
            isMylisted = mylisted,
            onMylistedChange = onMylistedChange,
        )
        // The banner content is padded by 12dp, spaced 12dp apart and centred horizontally.
        DralaTecBannerSurface {
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // description notice
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.unlimited_charge_ticket_enable_sheet_notice_title),
                        style = label(MaterialTheme.typography),
                    )
                    // The three pieces use different text styles. alignByBaseline on each one
                    // keeps their text baselines on one line despite the style mix.
                    Row {
                        Text(
                            text = stringResource(R.string.unlimited_charge_ticket_enable_sheet_notice_start),
                            modifier = Modifier.alignByBaseline(),
                            style = body(MaterialTheme.typography),
                        )
                        Text(
                            text = stringResource(R.string.unlimited_charge_ticket_enable_sheet_notice_separator),
                            modifier = Modifier
                                .padding(end = 2.dp)
                                .alignByBaseline(),
                            style = caption(MaterialTheme.typography),
                        )
                        Text(
                            text = stringResource(R.string.unlimited_charge_ticket_enable_sheet_notice_end),
                            modifier = Modifier.alignByBaseline(),
                            style = body(MaterialTheme.typography),
                        )
                    }
                }
                // thumbnail
                Box(
                    modifier = Modifier
                        .size(240.dp, 135.dp)
                        .border(1.dp, MaterialTheme.colorScheme.outline),
                    contentAlignment = Alignment.Center,
                ) {
                    // When the template is null, nothing is drawn inside the fixed 240 by 135 dp
                    // bordered box, so the frame still holds its place in the layout.
                    if (thumbnailURITemplate != null) {
                        ThumbnailUriImage(
                            thumbnailURITemplate,
                            null,
                            Modifier.matchParentSize(),
                        )
                    }
                }
                // description action
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 16dp icon, with 2dp padding, sits to the left of the action title.
                    Row {
                        Icon(
                            painter = painterResource(id = app.view.R.drawable.ic_unlimited_charge_ticket_enable),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(2.dp)
                                .size(16.dp),
                        )
                        Text(
                            text = stringResource(R.string.unlimited_charge_ticket_enable_sheet_action_title),
                            modifier = Modifier,
                            style = button(MaterialTheme.typography),
                        )
                    }
                    Text(
                        text = stringResource(R.string.unlimited_charge_ticket_enable_sheet_action_description),
                        style = button(MaterialTheme.typography),
                    )
                }
            }
        }
        // The end time is moved back one minute before formatting. For example, a period ending at
        // 12:00 is shown as 11:59, the last minute still inside it.
        val description = stringResource(
            R.string.unlimited_charge_ticket_enable_sheet_button_description,
            formatDateTime(effectiveUntil.minusMinutes(1), DateFormat.YMDEHm)
        )
        // The enable button spans the width with 16dp side and top padding, and shows the
        // formatted end time as its caption.
        DralaTecButton(
            caption = description,
            onClick = onClickEnableDralaTec,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        )
        // The secondary button is emitted only when a callback was supplied.
        if (onClickSecondaryAction != null) {
            // The outlined look comes from a Material button whose border brush is the Material 3
            // onSurface colour, while its content colour comes from the Material 2 theme's primary
            // colour.
            Button(
                onClick = onClickSecondaryAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                shape = RoundedCornerShape(8.dp),
                border = ButtonDefaults.outlinedBorder.copy(
                    brush = SolidColor(MaterialTheme.colorScheme.onSurface)
                ),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = androidx.compose.material.MaterialTheme.colors.primary,
                ),
                contentPadding = PaddingValues(all = 16.dp),
                content = { Text(stringResource(id = R.string.unlimited_charge_ticket_enable_sheet_secondary_action)) },
            )
        }
        // The close button is always last, and only it carries the 24dp bottom padding that ends
        // the sheet.
        CloseButton(
            onClick = onClickClose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
        )
    }
}
