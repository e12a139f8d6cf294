/*
 * Provides fixed-size Compose buttons in several styles: one filled button with a highlight
 * background, one filled button with theme default colors, and outlined buttons whose border and
 * label share one theme color. Each public function wraps a Material Button or OutlinedButton,
 * applies the shared size after the caller's modifier and sets zero content padding so the label
 * can use the whole small box. Labels come from PurchaseButtonComposables, except for the point
 * button, which builds its own label from a Price. Callers pass only a click handler and an
 * optional modifier.
 */
package app.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.model.value.Price
import app.theme.AppColors

/**
 * The width and height are shared by every button here, so changing them resizes all the styles
 * together, and each label must fit because content padding is zero.
 */
private val ButtonWidth = 56.dp
private val ButtonHeight = 40.dp

@Composable
fun FreeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // White content on the highlight color; this is the only variant that sets both a background
    // and a content color on a filled button.
    Button(
        onClick = onClick,
        modifier = modifier.size(ButtonWidth, ButtonHeight),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.highlight,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(),
        content = PurchaseButtonComposables.filledTextLabel
    )
}

@Composable
fun KandokuReadButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The border is copied from the default outlined border with only its brush replaced, so the
    // border matches the label color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(ButtonWidth, ButtonHeight),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppColors.purchaseButtonKandokuLabel
        ),
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(AppColors.purchaseButtonKandokuLabel)),
        contentPadding = PaddingValues(),
        content = PurchaseButtonComposables.outlinedPainterTextLabel
    )
}

@Composable
fun PurchaseViaPointButton(
    price: Price,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This takes a trailing content lambda rather than a shared label, so the price can reach
    // PointButtonLabel.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(ButtonWidth, ButtonHeight),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppColors.purchaseButtonPointLabelAndIcon
        ),
        border = ButtonDefaults.outlinedBorder.copy(
            brush = SolidColor(AppColors.purchaseButtonPointLabelAndIcon)
        ),
        contentPadding = PaddingValues()
    ) { PointButtonLabel(price) }
}

/**
 * The RowScope receiver matches the button content slot, so the 16 dp icon, the 2 dp gap and the
 * text sit side by side.
 */
@Composable
private fun RowScope.PointButtonLabel(price: Price) {
    // The icon has no content description, so screen readers skip it and read the text's own
    // description.
    Image(
        painterResource(IconResources.point),
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(Modifier.width(2.dp))
    Text(
        text = price.pointsAsString(),
        modifier = Modifier.semantics {
            // The spoken label is the points string followed by the word for points, so a points
            // string of "100" is read as "100ポイント".
            contentDescription = "${price.pointsAsString()}ポイント"
        }
    )
}

@Composable
fun PurchaseViaTicketButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(ButtonWidth, ButtonHeight),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppColors.purchaseButtonTicketLabelAndIcon
        ),
        border = ButtonDefaults.outlinedBorder.copy(
            brush = SolidColor(AppColors.purchaseButtonTicketLabelAndIcon)
        ),
        contentPadding = PaddingValues(),
        content = PurchaseButtonComposables.outlinedIconTextLabel
    )
}

@Composable
fun ReadButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no colors argument, this button uses ButtonDefaults.buttonColors defaults.
    Button(
        onClick = onClick,
        modifier = modifier.size(ButtonWidth, ButtonHeight),
        contentPadding = PaddingValues(),
        content = PurchaseButtonComposables.plainTextLabel
    )
}

@Composable
fun ReadViaVideoRewardButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The colors and border are the same as KandokuReadButton; only the label differs.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(ButtonWidth, ButtonHeight),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppColors.purchaseButtonKandokuLabel
        ),
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(AppColors.purchaseButtonKandokuLabel)),
        contentPadding = PaddingValues(),
        content = PurchaseButtonComposables.theatersIconTextLabel
    )
}
