/*
 * Renders one tappable series entry: a fixed-width column with a bordered thumbnail frame above a
 * single-line title. The whole column is clickable, so tapping either the image or the title calls
 * onClick. The frame keeps its size whether or not an image URL is given.
 */
package dralatec

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TextStyles
import app.view.ThumbnailUriImage
import kotlin.math.sqrt

private val itemSize = 250.dp

@Composable
fun DralaTecInUseSectionSeriesItem(
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(itemSize)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The height works out to 250dp × √2, which is about 353.6dp. The border draws inside that
        // box, so it does not change the size.
        Box(
            // Thumbnail frame with a 1:√2 aspect ratio
            modifier = Modifier
                .size(itemSize, itemSize * sqrt(2f))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant),
            contentAlignment = Alignment.Center
        ) {
            // A null imageUrl leaves the frame empty apart from its border. matchParentSize fills
            // the frame without changing its measured size.
            imageUrl?.let {
                ThumbnailUriImage(
                    it,
                    null,
                    Modifier.matchParentSize()
                )
            }
        }
        // Long titles are cut to one line that ends in an ellipsis, within the 250dp column width.
        Text(
            text = title,
            style = TextStyles.titleTextStyle(MaterialTheme.typography),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
