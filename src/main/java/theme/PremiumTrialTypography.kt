package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Label of the trial start button. */
val Typography.buttonLabel: TextStyle
    get() = labelLarge.copy(fontWeight = FontWeight.Bold)

/** Heading of a plan column in the trial feature comparison. */
val Typography.featureTitle: TextStyle
    get() = titleMedium.copy(fontWeight = FontWeight.Bold)

/** Line under a plan column's heading. */
val Typography.featureSubtitle: TextStyle
    get() = titleSmall

/** Body text of a plan column. */
val Typography.featureDetail: TextStyle
    get() = bodySmall
