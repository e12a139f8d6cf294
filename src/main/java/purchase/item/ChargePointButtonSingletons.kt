/*
 * Stores three composable lambdas as fields of one object, so each use gets the same lambda
 * instance instead of building a new one. The first lays out button content as a column: a row
 * with a small icon and a bold title, then a note below it in a smaller style. The other two are
 * for previews. The second renders a full-width ChargePointButton with a no-op click handler. The
 * third wraps that button in a Material3 Surface.
 */
package purchase.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import app.theme.AppColors
import app.view.IconResources
import jp.co.jalvozo.cyvezo.feature.purchase.StringIds

internal object ChargePointButtonSingletons {
    /**
     * The RowScope receiver matches the content slot of Material3 buttons. Inside it, the Column
     * stacks the icon-and-title row above the note, and both are centred horizontally.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so it has no content description. It is 16dp square,
                // with 4dp of end padding to space it from the title.
                Image(
                    painter = painterResource(IconResources.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp)
                )
                Text(
                    text = stringResource(StringIds.chargePointTitle),
                    color = AppColors.chargePointText,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold
                )
            }
            // The note uses the same text colour as the title but the smaller labelSmall style,
            // which sets it apart as secondary text.
            Text(
                text = stringResource(StringIds.chargePointNote),
                color = AppColors.chargePointText,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    val previewButton: @Composable () -> Unit = @Composable {
        ChargePointButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * Surface provides the background and content colours that the preview button draws against.
     */
    val previewSurface: @Composable () -> Unit = @Composable {
        Surface(content = previewButton)
    }
}
