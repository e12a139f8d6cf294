package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Date line above a day's or a magazine's update list. */
val Typography.dateHeader: TextStyle
    get() = titleMedium.copy(fontWeight = FontWeight.Bold)

/** Small label beside an icon, such as the free mark on a series card. */
val Typography.badgeLabel: TextStyle
    get() = labelSmall.copy(fontWeight = FontWeight.Bold)

/** Text of a tappable "see more" row. */
val Typography.linkLabel: TextStyle
    get() = labelLarge

/** Corners of a series thumbnail on a card. */
val Shapes.thumbnail: Shape
    get() = RoundedCornerShape(4.dp)
