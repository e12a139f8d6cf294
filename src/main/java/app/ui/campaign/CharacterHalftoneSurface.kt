/*
 * Draws a character illustration that is dimmed and overlaid with a repeating halftone pattern,
 * with caller content placed on top. The pattern bitmap is loaded once per Resources instance and
 * wrapped in a tiled shader brush. A drawWithCache modifier on the inner Box draws the image
 * first. It then applies a multiply pass with a half-alpha onSurface color and a screen pass with
 * the tinted pattern. The content lambda runs after that inner Box, so it is drawn above the
 * effects and is not blended by them.
 */
package app.ui.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationDrawableIds

@Composable
fun CharacterHalftoneSurface(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val fgColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    // Keyed on the color, so the brush is rebuilt only when the theme color changes.
    val darkenBrush = remember(fgColor) { SolidColor(fgColor) }

    val resources = LocalContext.current.resources
    // The !! throws if the resource cannot be loaded as a drawable. The bitmap is rebuilt only
    // when a different Resources instance is supplied.
    val halftoneBitmap = remember(resources) {
        val drawable = ResourcesCompat.getDrawable(
            resources,
            InvitationDrawableIds.halftonePattern,
            null,
        )!!
        // toBitmap with no size arguments uses the drawable's intrinsic width and height, so one
        // tile matches the resource's own dimensions.
        drawable.toBitmap().asImageBitmap()
    }
    // Not remembered, so a new shader and brush are built on every recomposition. Repeated tiling
    // on both axes lets the pattern cover bounds of any size.
    val halftoneBrush = ShaderBrush(
        shader = ImageShader(
            image = halftoneBitmap,
            tileModeX = TileMode.Repeated,
            tileModeY = TileMode.Repeated,
        ),
    )

    Box(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .drawWithCache {
                    onDrawWithContent {
                        // The image must be drawn first so that both rects blend onto its pixels.
                        // Each rect covers the inner Box's whole bounds.
                        drawContent()
                        // Darken the content, then overlay the tiled halftone pattern.
                        drawRect(
                            brush = darkenBrush,
                            blendMode = BlendMode.Multiply,
                        )
                        // The tint filter recolors the pattern to fgColor while keeping its alpha.
                        // Screen then lightens the darkened image wherever the pattern is opaque.
                        drawRect(
                            brush = halftoneBrush,
                            colorFilter = ColorFilter.tint(fgColor),
                            blendMode = BlendMode.Screen,
                        )
                    }
                },
        ) {
            // Crop scales the image to fill its bounds while keeping its aspect ratio. The null
            // description marks it as decorative.
            Image(
                painter = painterResource(InvitationDrawableIds.characterImage),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
        content()
    }
}
