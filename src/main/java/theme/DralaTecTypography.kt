package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Heading of the notice box on the unlimited-charge ticket sheet. */
fun label(typography: Typography): TextStyle = typography.labelLarge.copy(fontWeight = FontWeight.Bold)

/** Body text of the notice box. */
fun body(typography: Typography): TextStyle = typography.bodyMedium

/** Small text between the notice's body parts. */
fun caption(typography: Typography): TextStyle = typography.bodySmall

/** Title and description on the enable action. */
fun button(typography: Typography): TextStyle = typography.labelLarge
