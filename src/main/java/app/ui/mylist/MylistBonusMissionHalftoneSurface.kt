/*
 * Draws a clipped Compose box in layers: a background color, then a vertical darkening veil, then
 * a tiled halftone bitmap, with content on top in white. The public composable loads the bitmap
 * and builds both brushes. It sets white as the content color and hands everything to a private
 * Box, which paints the layers behind its centered content.
 */
package app.ui.mylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.LocalContentColor as Material3LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.view.ColorIds
import app.view.DimenIds

/**
 * ハーフトーン模様とグラデーションを重ねたボーナスミッション用の surface。
 */
@Composable
fun MylistBonusMissionHalftoneSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    content: @Composable BoxScope.() -> Unit,
) {
    val surfaceContentColor = Color.White
    val resources = LocalContext.current.resources
    // The decoded bitmap survives recomposition and is rebuilt only when the Resources object
    // changes.
    val halftoneBitmap = remember(resources) {
        val drawable =
            ResourcesCompat.getDrawable(
                resources,
                ColorIds.halftonePattern,
                null,
            )
        drawable!!.toBitmap().asImageBitmap()
    }
    // Repeated tile mode on both axes tiles the bitmap across the whole surface instead of
    // stretching it.
    val halftoneBrush =
        ShaderBrush(
            ImageShader(
                halftoneBitmap,
                TileMode.Repeated,
                TileMode.Repeated,
            ),
        )
    // Black at 10% alpha at both edges fades to transparent over the top quarter and the bottom
    // 35% of the height, leaving the band from 25% to 65% clear.
    val veilBrush = remember {
        Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.1f),
            0.25f to Color.Transparent,
            0.65f to Color.Transparent,
            1f to Color.Black.copy(alpha = 0.1f),
        )
    }

    // Setting both the Material and the Material3 LocalContentColor makes text and icons from
    // either library default to white inside content.
    CompositionLocalProvider(
        LocalContentColor provides surfaceContentColor,
        Material3LocalContentColor provides surfaceContentColor,
    ) {
        HalftoneSurfaceContent(
            modifier = modifier,
            shape = shape,
            halftoneBrush = halftoneBrush,
            veilBrush = veilBrush,
            content = content,
        )
    }
}

@Composable
private fun HalftoneSurfaceContent(
    modifier: Modifier,
    shape: Shape,
    halftoneBrush: ShaderBrush,
    veilBrush: Brush,
    content: @Composable BoxScope.() -> Unit,
) {
    // Clipping comes first, so the background and the cached draw layers are all cut to the shape;
    // drawWithCache reuses its draw result until the size or the state it reads changes.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color = colorResource(DimenIds.halftoneSurfaceBackground))
            .drawWithCache {
                buildHalftoneDrawResult(
                    veilBrush = veilBrush,
                    halftoneBrush = halftoneBrush,
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

// ベールのグラデーションの上にハーフトーン模様を薄く重ねて描く
private fun CacheDrawScope.buildHalftoneDrawResult(
    veilBrush: Brush,
    halftoneBrush: ShaderBrush,
) = onDrawBehind {
    // With SrcOver, the halftone at alpha 0.2 lets 80% of the veil and background show through
    // even where its pixels are opaque.
    drawRect(brush = veilBrush, blendMode = BlendMode.SrcOver)
    drawRect(
        brush = halftoneBrush,
        alpha = 0.2f,
        blendMode = BlendMode.SrcOver,
    )
}
