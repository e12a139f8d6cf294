/*
 * Keeps the purchase screen's composable lambdas as fields of one object, so each is built once
 * when the object initializes and the same instance is passed on every use. The loading lambda
 * shows a full-screen indicator, and the others draw one text from string resources, which needs a
 * running composition to resolve.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.FullScreenLoadingIndicator
import navigation.NavStrings
import theme.buttonLabelStyle

internal object ComposableSingletons {
  val loadingContent: @Composable () -> Unit = @Composable {
    FullScreenLoadingIndicator()
  }

  /**
   * The RowScope receiver fits button content slots, and the label takes its style from the
   * theme's buttonLabelStyle.
   */
  val outlinedButtonContent: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material.Text(
      text = stringResource(PurchaseStrings.outlinedButtonLabel),
      style = MaterialTheme.typography.buttonLabelStyle,
    )
  }

  val firstDialogContent: @Composable () -> Unit = @Composable {
    Text(text = stringResource(PurchaseStrings.dialogText))
  }

  val secondDialogContent: @Composable () -> Unit = @Composable {
    Text(text = stringResource(PurchaseStrings.dialogText))
  }

  val firstTextButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(NavStrings.textButtonLabel))
  }

  val secondTextButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(NavStrings.textButtonLabel))
  }
}
