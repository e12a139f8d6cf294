/*
 * Supplies the Material 2 shape set, kept at library defaults, plus two fixed corner shapes added
 * to Material 3 Shapes.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

private val DEFAULT_SHAPES = Shapes()

/**
 * Each read creates a new shape object.
 */
internal val androidx.compose.material3.Shapes.banner: Shape get() = RoundedCornerShape(10.dp)

internal val androidx.compose.material3.Shapes.seriesThumbnail: Shape get() = RoundedCornerShape(2.dp)

internal val shapes: Shapes get() = DEFAULT_SHAPES
