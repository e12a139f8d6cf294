/*
 * Chooses an episode's purchase control from its PurchaseState and centers it in a Box that takes
 * the caller's modifier. Each clickable variant passes the same status back to onClick, so one
 * handler can branch on the state.
 */
package app.view

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.model.value.Price
import product.PurchaseState

@Composable
fun EpisodePurchaseButton(
  status: PurchaseState,
  onClick: (PurchaseState) -> Unit,
  modifier: Modifier = Modifier,
  price: Price? = null,
  canKandokuRead: Boolean = false,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
  ) {
    when (status) {
      PurchaseState.FREE -> FreeButton(onClick = { onClick(status) })
      PurchaseState.CAN_READ -> {
        // CAN_READ shows KandokuReadButton only when canKandokuRead is true; the default false
        // gives ReadButton.
        if (canKandokuRead) KandokuReadButton(onClick = { onClick(status) })
        else ReadButton(onClick = { onClick(status) })
      }
      PurchaseState.SHOULD_PURCHASE -> {
        // Price defaults to null, and then SHOULD_PURCHASE leaves the Box empty, so callers must
        // pass a price to get a button.
        if (price != null) PurchaseViaPointButton(price = price, onClick = { onClick(status) })
      }
      // CAN_NOT_PURCHASE shows plain text with no click handler, dimmed to ContentAlpha.disabled
      // of the current content color.
      PurchaseState.CAN_NOT_PURCHASE -> Text(
        text = stringResource(R.string.can_not_purchase),
        color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
        fontSize = 13.sp
      )
      PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD -> ReadViaVideoRewardButton(onClick = { onClick(status) })
      PurchaseState.SHOULD_PURCHASE_VIA_TICKET -> PurchaseViaTicketButton(onClick = { onClick(status) })
    }
  }
}
