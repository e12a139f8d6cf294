package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Title of a row in a series list. */
val Typography.listItemTitle: TextStyle
    get() = titleSmall

/** The small ticket label under a series row's author. */
val Typography.ticketLabel: TextStyle
    get() = labelSmall
