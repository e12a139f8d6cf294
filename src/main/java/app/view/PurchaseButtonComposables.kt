package app.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Theaters
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Static [Composable] row contents used by the purchase button variants.
 */
internal object PurchaseButtonComposables {

    /**
     * Text-only content showing the secondary label.
     */
    val plainTextLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringIds.secondaryLabel))
    }

    /**
     * Text-only content showing the primary label.
     */
    val filledTextLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringIds.primaryLabel))
    }

    /**
     * A 12.8x9.6dp image, a 2dp gap, then the primary label.
     */
    val outlinedIconTextLabel: @Composable RowScope.() -> Unit = {
        outlinedIconTextContent()
    }

    /**
     * A 16dp painter icon, a 2dp gap, then the secondary label.
     */
    val outlinedPainterTextLabel: @Composable RowScope.() -> Unit = {
        outlinedPainterTextContent()
    }

    /**
     * A 16dp [Icons.Filled.Theaters] icon, a 2dp gap, then the primary label.
     */
    val theatersIconTextLabel: @Composable RowScope.() -> Unit = {
        theatersIconContent()
    }

    @Composable
    private fun RowScope.outlinedIconTextContent() {
        val popcorn = painterResource(id = IconResources.primaryLabelImage)
        // Width and height are set separately because this image is 4:3 (12.8 by 9.6dp), unlike
        // the square 16dp icons of the other variants.
        Image(
            painter = popcorn,
            contentDescription = null,
            modifier = Modifier.size(width = 12.8.dp, height = 9.6.dp),
        )
        // All three icon variants use the same 2dp gap; change them together to keep the variants
        // consistent.
        Spacer(Modifier.width(2.dp))
        Text(text = stringResource(StringIds.primaryLabel))
    }

    @Composable
    private fun RowScope.theatersIconContent() {
        // contentDescription is null because the label text that follows carries the meaning for
        // accessibility services.
        Icon(
            imageVector = Icons.Filled.Theaters,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(2.dp))
        Text(text = stringResource(StringIds.primaryLabel))
    }

    @Composable
    private fun RowScope.outlinedPainterTextContent() {
        val painter = painterResource(id = IconResources.secondaryLabelIcon)
        // Icon, unlike the Image used for the popcorn painter, tints the painter with the current
        // content color.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(2.dp))
        Text(text = stringResource(StringIds.secondaryLabel))
    }
}
