package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The app's text styles, each taken from the Material3 typography the caller passes
 * (MaterialTheme.typography), so they follow the theme. DaysTheme gets both typographies here.
 */
object TextStyles {
    fun typography(): Typography = Typography()

    fun materialTypography(): androidx.compose.material.Typography = androidx.compose.material.Typography()

    fun headline(typography: Typography) = typography.headlineSmall.styled()
    fun emphasizedHeadline(typography: Typography) = headline(typography).bold()
    fun subheadline(typography: Typography) = typography.titleSmall.styled()
    fun title(typography: Typography) = typography.titleMedium.styled()
    fun detailTitle(typography: Typography) = typography.titleLarge.styled().bold()
    fun sectionTitle(typography: Typography) = typography.titleMedium.styled().bold()
    fun itemTitle(typography: Typography) = typography.titleSmall.styled()
    fun titleTextStyle(typography: Typography) = typography.titleSmall.styled().bold()
    fun body(typography: Typography) = typography.bodyMedium.styled()
    fun emphasizedBody(typography: Typography) = body(typography).bold()
    fun textStyle(typography: Typography) = typography.bodySmall.styled()
    fun bannerTextStyle(typography: Typography) = typography.labelLarge.styled().bold()
    fun buttonLabel(typography: Typography) = typography.labelLarge.styled()
    fun buttonText(typography: Typography) = buttonLabel(typography)
    fun buttonTextStyle(typography: Typography) = buttonLabel(typography)
    fun ticketLabelStyle(typography: Typography) = typography.labelMedium.styled().bold()
    fun smallLabel(typography: Typography) = typography.labelSmall.styled()

    private fun TextStyle.bold() = copy(fontWeight = FontWeight.Bold)
}

/**
 * The app's form of a Material text style: without the extra font padding, so Japanese text
 * lines up with icons beside it.
 */
@Suppress("DEPRECATION")
fun TextStyle.styled(): TextStyle = copy(platformStyle = PlatformTextStyle(includeFontPadding = false))

/** The style of a short label on a pickup sign (the back matter's "next read" sign). */
fun Typography.labelStyle(): TextStyle = TextStyles.ticketLabelStyle(this)
