package layout

import androidx.compose.foundation.layout.PaddingValues
import app.layout.plus

/**
 * Padding that is the sum of this padding and paddingValues on each side.
 */
fun PaddingValues.merge(paddingValues: PaddingValues): PaddingValues = this + paddingValues
