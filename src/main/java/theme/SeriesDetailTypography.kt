package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Body text on the series page's DralaTec banner, drawn in the scheme's colour for text on primary. */
fun bodyTextStyle(colorScheme: ColorScheme): TextStyle =
    Typography().bodySmall.copy(color = colorScheme.onPrimary)

/** The ticket's label on that banner: the body style, bold. */
fun emphasizedTextStyle(colorScheme: ColorScheme): TextStyle =
    bodyTextStyle(colorScheme).copy(fontWeight = FontWeight.Bold)
