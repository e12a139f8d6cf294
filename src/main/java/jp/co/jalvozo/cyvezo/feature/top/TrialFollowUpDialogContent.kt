/*
 * A stateless Compose layout for the trial follow-up dialog's body, which only forwards the button
 * tap to the caller's onClick.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Body of the trial follow-up dialog: a title, a message and the button that leads on to the plan.
 */
@Composable
fun TrialFollowUpDialogContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size or padding it carries applies outside the
    // full width and the 24dp inset added here.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(top.R.string.trial_follow_up_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(top.R.string.trial_follow_up_message),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The button spans the column. Its label, like the title and message, comes from the top
        // module's string resources.
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(top.R.string.trial_follow_up_action))
        }
    }
}
