/*
 * Renders an invitation-code entry tab from a view model's UI state, choosing between loading,
 * error and loaded layouts. CodeInputTabContent collects the state flow and hands the view model's
 * refresh, submit and dismiss handlers to a stateless layout, so everything below it works only
 * from parameters. The loaded layout stacks a header with the campaign term, a status-dependent
 * main card, a rewards panel and a footer inside one vertical scroll. Only the Available status
 * shows the text field and submit button, whose text is kept in a TextFieldState and read when the
 * button is clicked.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.campaign.CampaignNotAvailableCard
import app.ui.campaign.CampaignTermCard
import app.ui.campaign.CharacterHalftoneSurface
import androidx.compose.material3.AlertDialog
import jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentState.CodeInputStatus
import jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus
import app.theme.TextStyles
import app.view.DateFormat2
import app.view.FullScreenErrorMessage
import app.view.FullScreenLoadingIndicator
import app.view.UiState
import app.view.formatDateTime
import com.torritor.cyvezo.R
import java.time.ZonedDateTime

/**
 * Binds the view model to the layout; campaignId is passed on as the layout's title, and from
 * there it becomes the code field's initial text.
 */
@Composable
fun CodeInputTabContent(
    campaignId: String?,
    modifier: Modifier = Modifier,
    viewModel: CodeInputTabContentViewModel = viewModel(),
) {
    // collectAsState makes this composable recompose whenever the view model's uiState emits a new
    // value.
    val uiState by viewModel.uiState.collectAsState()

    // Method references are passed down instead of the view model, so the layout and its sections
    // use only the values and callbacks they receive.
    CodeInputTabContentLayout(
        title = campaignId,
        uiState = uiState,
        onReload = viewModel::refresh,
        onSubmit = viewModel::submitInviteCode,
        onDismiss = viewModel::dismissError,
        modifier = modifier,
    )
}

/**
 * Stateless layout; scrollState defaults to a remembered instance, and a caller may pass its own
 * to control or observe the scroll position.
 */
@Composable
private fun CodeInputTabContentLayout(
    title: String?,
    uiState: UiState<CodeInputTabContentState>,
    onReload: () -> Unit,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Content gets a loading slot, an error slot that passes onReload to FullScreenErrorMessage,
    // and a content lambda given the loaded data; its second argument is ignored here.
    uiState.Content(
        loading = { FullScreenLoadingIndicator(modifier) },
        error = { FullScreenErrorMessage(onReload, modifier) },
    ) { data, _ ->
        Column(
            modifier = modifier.verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CharacterHalftoneSurface(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background),
            ) {
                // The 88.dp bottom padding leaves extra space under the main card inside the
                // halftone surface before the rewards panel begins.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 88.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    HeaderSection(data.campaignAvailableFrom, data.campaignAvailableTo)
                    // The fixed 280.dp width keeps the main card the same width whichever status
                    // it shows.
                    MainSection(
                        title = title,
                        status = data.status,
                        onSubmit = onSubmit,
                        onDismiss = onDismiss,
                        modifier = Modifier.width(280.dp),
                    )
                }
            }
            // The accepted badge depends only on AlreadyAccepted; an Available status, even with a
            // CodeAccepted sub-status, leaves it hidden.
            RewardsSection(
                isAccepted = data.status is CodeInputStatus.AlreadyAccepted,
                modifier = Modifier.fillMaxWidth(),
            )
            FooterSection(Modifier.fillMaxWidth())
        }
    }
}

/**
 * Footer text on a transparent surface, so the surface contributes only its onSurfaceVariant
 * content color.
 */
@Composable
private fun FooterSection(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        Text(text = stringResource(id = R.string.invitation_footer))
    }
}

/**
 * Shows the header image and campaign term; IntrinsicSize.Max sizes the column to its widest
 * child's intrinsic width.
 */
@Composable
private fun HeaderSection(
    from: ZonedDateTime,
    to: ZonedDateTime,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.invitation_header),
                contentDescription = stringResource(id = R.string.invitation_header_description)
            )

            // The end instant is moved back one second before formatting, so an end falling
            // exactly on midnight is shown as the preceding day, the last full day of the term;
            // the start is shown as is.
            CampaignTermCard(
                from = formatDateTime(from, DateFormat2.YMD),
                to = formatDateTime(to.minusSeconds(1), DateFormat2.YMD),
            )
        }
    }
}

@Composable
private fun MainSection(
    title: String?,
    status: CodeInputStatus,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Three of the four branches show a CampaignNotAvailableCard and differ only in the
        // message; only Available shows the input form.
        when (status) {
            // コード入力画面
            is CodeInputStatus.Available -> {
                // Available carries both the deadline and the submit sub-status; the title value
                // becomes the field's initial text.
                CodeInputSection(
                    time = status.inviteAcceptableTo,
                    inviteCode = title,
                    status = status.inviteCodeSubmitStatus,
                    onSubmit = onSubmit,
                    onDismiss = onDismiss,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
            // キャンペーン期間外
            is CodeInputStatus.CampaignNotAvailable -> {
                CampaignNotAvailableCard(
                    text = stringResource(id = R.string.campaign_not_available),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // 受取済
            is CodeInputStatus.AlreadyAccepted -> {
                CampaignNotAvailableCard(
                    text = stringResource(R.string.invite_already_accepted),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            is CodeInputStatus.NotAcceptable -> {
                CampaignNotAvailableCard(
                    text = stringResource(R.string.invite_not_acceptable),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Rewards panel whose background tiles a striped bitmap over the primary color, with an accepted
 * badge when isAccepted is true.
 */
@Composable
private fun RewardsSection(
    isAccepted: Boolean,
    modifier: Modifier = Modifier,
) {
    val resources = LocalContext.current.resources
    // Decoding the drawable to a bitmap is remembered per Resources instance, so it is not
    // repeated on every recomposition; the !! makes a missing drawable throw on first composition.
    val diagonalStripedBlackPattern = remember(resources) {
        ResourcesCompat.getDrawable(resources, R.drawable.diagonal_striped_black_pattern, null)!!
            .toBitmap()
            .asImageBitmap()
    }
    // The bitmap is tiled in both directions, so the stripes repeat across any panel size instead
    // of being stretched.
    val containerBrush = ShaderBrush(
        ImageShader(
            image = diagonalStripedBlackPattern,
            tileModeX = TileMode.Repeated,
            tileModeY = TileMode.Repeated,
        )
    )
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
    ) {
        Box(
            modifier = Modifier.drawWithCache {
                // onDrawBehind paints the tinted stripes under the Box's content; multiply
                // blending can only darken the primary surface color beneath, and the inner card
                // is drawn on top.
                onDrawBehind {
                    drawRect(
                        brush = containerBrush,
                        colorFilter = ColorFilter.tint(Color(0x7F999999)),
                        blendMode = BlendMode.Multiply,
                    )
                }
            },
        ) {
            // The inner card reuses primary as its container color, so within its bounds it hides
            // the stripes and sits as a plain block over the patterned background.
            val containerColor = MaterialTheme.colorScheme.primary
            val contentColor = MaterialTheme.colorScheme.onSurface
            Surface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                color = containerColor,
                contentColor = contentColor,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.rewards_title),
                        style = TextStyles.title(MaterialTheme.typography),
                    )
                    Image(
                        painter = painterResource(id = R.drawable.invitation_rewards),
                        contentDescription = stringResource(id = R.string.rewards_image_description)
                    )
                    // 受取済
                    if (isAccepted) {
                        // The badge spans the card width on the surface color, with the check icon
                        // and label centred in it.
                        Box(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.surface)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // Modifier order matters here: clip then background fills a
                                // circle, and the 4.dp padding around the 16.dp size gives a 24.dp
                                // circular badge with the icon inset.
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(MaterialTheme.colorScheme.primary)
                                        .padding(4.dp)
                                        .size(16.dp),
                                    tint = MaterialTheme.colorScheme.onPrimary,
                                )
                                Text(
                                    text = stringResource(id = R.string.rewards_accepted),
                                    style = TextStyles.body(MaterialTheme.typography),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Code entry form plus the dialog driven by the submit status; state defaults to a TextFieldState
 * seeded with inviteCode or an empty string, read only when the state is first remembered, so
 * later inviteCode changes do not overwrite typed text.
 */
@Composable
private fun CodeInputSection(
    time: ZonedDateTime,
    inviteCode: String?,
    status: InviteCodeSubmitStatus,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    state: TextFieldState = rememberTextFieldState(inviteCode ?: ""),
) {
    Surface(
        modifier = modifier,
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        // Reads the field text at click time, so the submitted value is whatever the field holds
        // then, including an empty string.
        fun submitCodeInputText() {
            val inputText = state.text.toString()
            onSubmit(inputText)
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The deadline is moved back one second like the campaign end, so an
            // inviteAcceptableTo exactly on 12:00 is shown as 11:59.
            Text(
                text = stringResource(
                    id = R.string.invite_code_input_deadline,
                    formatDateTime(time.minusSeconds(1), DateFormat2.YMDHm)
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
            // CodeAlreadyUsed is compared with ==, treating it as a single value, and it disables
            // both the field and the button; CodeExpired is matched with is and only marks the
            // field as an error, leaving it editable.
            val isReadonly = status == InviteCodeSubmitStatus.CodeAlreadyUsed
            val isError = status is InviteCodeSubmitStatus.CodeExpired
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The field is driven through value and onValueChange: each edit is written back
                // into state with the cursor at the end, so submitCodeInputText always reads the
                // latest text.
                OutlinedTextField(
                    value = state.text.toString(),
                    onValueChange = { state.setTextAndPlaceCursorAtEnd(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isReadonly,
                    placeholder = { Text(text = stringResource(id = R.string.invite_code_placeholder)) },
                    isError = isError,
                    singleLine = true,
                )
                // The expiry message appears 2.dp under the field, and only in the error case.
                if (isError) {
                    Text(
                        text = stringResource(id = R.string.invite_code_expired),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // Shares the enabled rule with the field, so a used code can be neither edited nor
            // resubmitted.
            Button(
                onClick = ::submitCodeInputText,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isReadonly,
                shape = MaterialTheme.shapes.medium,
            ) {
                Text(text = stringResource(id = R.string.invite_code_submit))
            }
        }
    }
    // Composed after the form Surface, so the dialog appears alongside it. Only CodeAccepted shows
    // it, and both the OK button and a dismiss request call onDismiss. The dialog stays up until
    // the status passed in changes.
    when (status) {
        InviteCodeSubmitStatus.CodeAccepted -> {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                },
                text = { Text(text = stringResource(id = R.string.submit_error_dialog_message)) },
            )
        }
        else -> { /** nop **/ }
    }

}
