/*
 * Holds composable lambdas as properties so callers can pass them straight into slot parameters.
 * Each one reads its string resource when composed, so the text follows the current locale. The
 * description lays out a padded heading and body, and the labels each wrap one Text.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Composable content shared by the account inheriting dialog.
object AccountInheritingSingletons {
  // Heading with its explanatory text below it.
  val description: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // The heading sets onSurface explicitly. The body below sets no color, so it takes the
      // surrounding content color.
      Text(
          text = stringResource(id = R.string.account_inheriting_description_title),
          color = MaterialTheme.colors.onSurface,
          style = MaterialTheme.typography.h6,
      )
      // Inside the Column, this gives an 8dp vertical gap between the heading and the body.
      Spacer(modifier = Modifier.size(8.dp))
      Text(
          text = stringResource(id = R.string.account_inheriting_description_body),
          style = MaterialTheme.typography.body1,
      )
    }
  }

  /**
   * A plain lambda with no receiver, so it fits slots that do not supply RowScope.
   */
  val buttonLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.account_inheriting_button))
  }

  val conditionalLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.account_inheriting_conditional))
  }

  val fallbackLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.account_inheriting_fallback))
  }

  /**
   * The RowScope receiver matches the content slot of Material Button and TextButton, so it can be
   * passed there directly.
   */
  val textButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.account_inheriting_text_button))
  }
}
