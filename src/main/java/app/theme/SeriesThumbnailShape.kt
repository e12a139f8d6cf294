package app.theme

import androidx.compose.ui.graphics.Shape

/**
 * The clip and border shape of a series or episode thumbnail in the given Material3 shapes.
 */
fun getSeriesThumbnailShape(shapes: androidx.compose.material3.Shapes): Shape = shapes.seriesThumbnail
