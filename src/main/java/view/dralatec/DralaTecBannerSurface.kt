/*
 * Paints a clipped background in the app color, with two overlay-blended vertical gradients and
 * three corner images behind caller content, and makes white the default content color for both
 * Material and Material3 children. The brushes are remembered across recompositions and the images
 * load from resources. drawWithCache's onDrawBehind paints all layers in a fixed order before the
 * content, so each later layer blends over the earlier ones.
 */
package view.dralatec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.imageResource

import app.theme.AppColors
import app.view.IconResources

/**
 * Surface with gradient overlays and decorative corner images behind banner content.
 */
@Composable
fun DralaTecBannerSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    content: @Composable BoxScope.() -> Unit,
) {
    // Black at both ends and transparent between 0.25 and 0.65 of the height, so only the top and
    // bottom bands are shaded; remember keeps the same brush across recompositions.
    val topGradient = remember {
        Brush.verticalGradient(
            0f to Color.Black,
            0.25f to Color.Transparent,
            0.65f to Color.Transparent,
            1f to Color.Black
        )
    }
    val bottomGradient = remember {
        Brush.verticalGradient(
            0f to Color.White,
            1f to Color.Black
        )
    }

    // These bitmaps are captured by the draw lambda below, so they must be loaded before the Box
    // is built.
    val theta1 = ImageBitmap.imageResource(IconResources.bannerTopStart)
    val mu1 = ImageBitmap.imageResource(IconResources.bannerBottomStart)
    val sigma1 = ImageBitmap.imageResource(IconResources.bannerBottomEnd)

    // Both the Material and the Material3 locals are set, so white is the default for children
    // from either library.
    CompositionLocalProvider(
        LocalContentColor provides Color.White,
        androidx.compose.material3.LocalContentColor provides Color.White,
    ) {
        // Clip comes before background, so the fill and every layer drawn behind it stay inside
        // the shape.
        Box(
            modifier = modifier
                .clip(shape = shape)
                .background(color = AppColors.background)
                .drawWithCache {
                    onDrawBehind {
                        // Overlay blending is applied against the background already painted, so
                        // swapping these calls changes the result.
                        drawRect(brush = topGradient, alpha = 0.3f, blendMode = BlendMode.Overlay)
                        drawRect(brush = bottomGradient, alpha = 0.5f, blendMode = BlendMode.Overlay)
                        drawImage(image = theta1, blendMode = BlendMode.Overlay)
                        // The image is anchored to the bottom-left corner; for a 400x200 px box
                        // and an 80 px tall image, its top is at y = 120.
                        drawImage(
                            image = mu1,
                            topLeft = Offset(
                                x = 0f,
                                y = size.height - mu1.height,
                            ),
                            blendMode = BlendMode.Overlay,
                        )
                        // Anchored to the bottom-right corner; a 100x80 px image in a 400x200 px
                        // box has its top-left at (300, 120).
                        drawImage(
                            image = sigma1,
                            topLeft = Offset(
                                x = size.width - sigma1.width,
                                y = size.height - sigma1.height,
                            ),
                            blendMode = BlendMode.Overlay,
                        )
                    }
                },
            content = content,
        )
    }
}
