/*
 * Builds the friend-invitation screen in Compose. InvitationContent hands the link's code and the
 * back action to InvitationPage. inviteTabContent collects the view model's state and, once data
 * is there, draws one scrolling column: the campaign term, then the invite code or a not-available
 * card, then one row per invite reward step, the completion reward row and the claim deadline.
 * Copying, sharing and claiming all report to the view model, and claiming passes both the step
 * and the reward id.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.campaign.CampaignNotAvailableCard
import app.ui.campaign.CampaignTermCard
import app.view.DateFormat2
import app.view.FullScreenErrorMessage
import app.view.FullScreenLoadingIndicator
import app.view.formatDateTime
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.CampaignStatus
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.CompleteRewardProgress.CompleteRewardStatus
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.InviteRewardProgress.InviteRewardStatus

/**
 * The friend-invitation screen as InvitationPageFragment shows it: the two-tab page,
 * opened on the code tab when an invite code came in the link.
 */
@Composable
fun InvitationContent(
    inviteCode: String?,
    navigateUp: () -> Unit,
) {
    // A null code is passed on as is.
    InvitationPage(
        codeToAcceptOnInit = inviteCode,
        onBack = navigateUp,
    )
}

/**
 * The invite tab over InviteTabContentViewModel: the campaign term, the visitor's own code to copy
 * or share, and each reward step with its progress and claim button.
 */
@Composable
internal fun inviteTabContent(
    viewModel: InviteTabContentViewModel = viewModel(),
) {
    // collectAsState recomposes this tab each time the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    // The loading and error states take the whole screen; the error's retry calls refresh.
    uiState.Content(
        loading = { FullScreenLoadingIndicator() },
        error = { FullScreenErrorMessage(viewModel::refresh) },
    ) { data, _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both ends of the campaign term use the YMDHm date format, as does the claim deadline
            // below.
            CampaignTermCard(
                from = formatDateTime(data.campaignAvailableFrom, DateFormat2.YMDHm),
                to = formatDateTime(data.campaignAvailableTo, DateFormat2.YMDHm),
                modifier = Modifier.fillMaxWidth(),
            )
            // Only an Available campaign carries an invite code; the NotAvailable branch shows a
            // fixed card with no code or buttons.
            when (val status = data.campaignStatus) {
                is CampaignStatus.Available -> {
                    Text(text = "あなたの招待コード", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = status.inviteCode,
                        style = MaterialTheme.typography.headlineMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Puts the code on the system clipboard, then reports the click through
                        // onShareClicked.
                        OutlinedButton(onClick = {
                            clipboard.setText(AnnotatedString(status.inviteCode))
                            viewModel.onShareClicked()
                        }) {
                            Text(text = "コピー")
                        }
                        // Reports onInviteClicked before starting the share, then opens a
                        // plain-text share chooser with the code as its text and no chooser title.
                        Button(onClick = {
                            viewModel.onInviteClicked()
                            val share = Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, status.inviteCode)
                            context.startActivity(Intent.createChooser(share, null))
                        }) {
                            Text(text = "友達を招待する")
                        }
                    }
                }
                CampaignStatus.NotAvailable -> {
                    CampaignNotAvailableCard(
                        text = "現在キャンペーンは開催されていません",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // Example: the first step, at index 0, claims as InviteTabItem.Invite(1).
            data.inviteRewardProgress.forEachIndexed { index, reward ->
                RewardRow(
                    label = "${reward.required}人招待: ${reward.current}/${reward.required}人",
                    reward = "チケット${reward.rewardTickets}枚・${reward.rewardPoints}pt",
                    claimed = reward.status == InviteRewardStatus.CLAIMED,
                    claimable = reward.status == InviteRewardStatus.ELIGIBLE,
                    // Invite steps are 1-based.
                    onClaim = { viewModel.claimReward(InviteTabItem.Invite(index + 1), reward.id.value) },
                )
            }
            // The completion reward is a single item, so it gets exactly one row after the invite
            // steps.
            data.completeRewardProgress.let { reward ->
                RewardRow(
                    label = "コンプリート: ${reward.current}/${reward.required}",
                    reward = "${reward.rewardPoints}pt",
                    claimed = reward.status == CompleteRewardStatus.CLAIMED,
                    claimable = reward.status == CompleteRewardStatus.ELIGIBLE,
                    onClaim = { viewModel.claimReward(InviteTabItem.CompleteItem, reward.id.value) },
                )
            }
            Text(
                text = "報酬の受け取り期限: ${formatDateTime(data.campaignRewardClaimableTo, DateFormat2.YMDHm)}",
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Shows the label and reward text in a column that takes the remaining width, with the claim
 * button at the end.
 */
@Composable
private fun RewardRow(
    label: String,
    reward: String,
    claimed: Boolean,
    claimable: Boolean,
    onClaim: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
            Text(text = reward, style = MaterialTheme.typography.bodyMedium)
        }
        // The button is enabled only when the reward is claimable, so a claimed reward shows its
        // done label on a disabled button.
        Button(onClick = onClaim, enabled = claimable) {
            Text(text = if (claimed) "受け取り済み" else "受け取る")
        }
    }
}
