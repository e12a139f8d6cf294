package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Title of a row in a list (a table-of-contents row, a banner title). */
fun titleStyle(typography: Typography): TextStyle = TextStyles.itemTitle(typography)

/** A section label above a list (the table-of-contents header). */
fun labelTextStyle(typography: Typography): TextStyle = TextStyles.buttonLabel(typography)
