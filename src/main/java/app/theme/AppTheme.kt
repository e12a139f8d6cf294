/*
 * Builds the app theme by nesting a Material 3 theme around a Material 2 theme, so that components
 * from either library find colors, typography and shapes. A single darkTheme flag picks the
 * matching palette for each library. Inside both themes, content colors for the two libraries are
 * set from the chosen Material 2 palette before the caller's content runs. AppTheme is a thin
 * entry point that always follows the system dark setting.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Used as background and surface in both dark palettes, and as the base that the dark surface
 * containers are composited over.
 */
private val brandColor = Color(0xFF161616)
private val whiteColor = Color(0xFFFFFFFF)

/**
 * Sets only the primary colors; every other Material 2 light slot keeps the lightColors defaults.
 */
private val lightColors = lightColors(
    primary = AppColors.secondary,
    primaryVariant = AppColors.surfaceTint,
    onPrimary = Color.White
)

/**
 * Like the light palette, but background and surface are also set to brandColor.
 */
private val darkColors = darkColors(
    primary = AppColors.secondary,
    primaryVariant = AppColors.surfaceTint,
    background = brandColor,
    surface = brandColor,
    onPrimary = Color.White
)

/**
 * Primary, secondary and both of their containers all use AppColors.secondary, so Material 3
 * components show the same accent whichever role they take.
 */
private val lightColorScheme = lightColorScheme(
    primary = AppColors.secondary,
    onPrimary = Color.White,
    primaryContainer = AppColors.secondary,
    onPrimaryContainer = Color.White,
    inversePrimary = AppColors.secondary,
    secondary = AppColors.secondary,
    onSecondary = Color.White,
    secondaryContainer = AppColors.secondary,
    onSecondaryContainer = Color.White,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
    onSurfaceVariant = Color.Black.copy(alpha = 0.6f),
    inverseSurface = Color.Black,
    inverseOnSurface = Color.White,
    error = Color(0xFFB00020),
    onError = Color.White,
    outline = Color.Black.copy(alpha = 0.38f),
    outlineVariant = Color.Black.copy(alpha = 0.12f),
    surfaceContainer = Color.White,
    surfaceContainerHigh = Color.White,
    surfaceContainerHighest = Color.White,
    surfaceContainerLow = Color.White,
    surfaceContainerLowest = Color.White,
    surfaceDim = Color(0xFFF2F2F2),
)

/**
 * Container overlays rise from Low at 0.05 through the base container at 0.08 and High at 0.11 to
 * Highest at 0.14, with Lowest being brandColor itself.
 */
private val darkColorScheme = darkColorScheme(
    primary = AppColors.secondary,
    onPrimary = Color.White,
    primaryContainer = AppColors.secondary,
    onPrimaryContainer = Color.White,
    inversePrimary = AppColors.secondary,
    secondary = AppColors.secondary,
    onSecondary = Color.White,
    secondaryContainer = AppColors.secondary,
    onSecondaryContainer = Color.White,
    background = brandColor,
    onBackground = Color.White,
    surface = brandColor,
    onSurface = Color.White,
    onSurfaceVariant = Color.White.copy(alpha = 0.6f),
    inverseSurface = Color.White,
    inverseOnSurface = Color(0xFF121212),
    error = Color(0xFFCF6679),
    onError = Color.White,
    outline = Color.White.copy(alpha = 0.38f),
    outlineVariant = Color.White.copy(alpha = 0.12f),
    // Surface containers are the dark background tinted with increasing white overlays.
    surfaceContainer = whiteColor.copy(alpha = 0.08f).compositeOver(brandColor),
    surfaceContainerHigh = whiteColor.copy(alpha = 0.11f).compositeOver(brandColor),
    surfaceContainerHighest = whiteColor.copy(alpha = 0.14f).compositeOver(brandColor),
    surfaceContainerLow = whiteColor.copy(alpha = 0.05f).compositeOver(brandColor),
    surfaceContainerLowest = brandColor,
    surfaceDim = Color.Black,
)

/**
 * darkTheme defaults to the system setting, but callers may pass a value to force either palette.
 */
@Composable
fun DaysTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // One flag chooses both palettes, so the two libraries never mix light and dark colors.
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    val colors = if (darkTheme) darkColors else lightColors

    // Each library gets its own typography from TextStyles, while the shapes apply only to the
    // Material 2 theme.
    androidx.compose.material3.MaterialTheme(
        colorScheme = colorScheme,
        typography = TextStyles.typography()
    ) {
        MaterialTheme(
            colors = colors,
            typography = TextStyles.materialTypography(),
            shapes = shapes
        ) {
            // MaterialTheme.colors here reads the Material 2 palette just provided, so both
            // content colors come from it. Neither dark nor light palette sets onBackground or
            // onSurface, so these are the library defaults.
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colors.onBackground,
                androidx.compose.material3.LocalContentColor provides MaterialTheme.colors.onSurface,
                content = content
            )
        }
    }
}

/**
 * The name the screens call the theme by: the same theme as DaysTheme, following the system
 * setting.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = DaysTheme(content = content)
