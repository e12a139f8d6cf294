package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Column count: 2 without an Activity, 2 below 480dp of box width, 4 from a Medium window width
 * upward, otherwise 3.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
val BoxWithConstraintsScope.gridRowItemCount: Int
    @Composable
    get() {
        val activity = LocalActivity.current ?: return 2
        val windowSizeClass = calculateWindowSizeClass(activity)
        val widthSizeClass = windowSizeClass.widthSizeClass
        return when {
            // Checked first because maxWidth is the box's own width while the size class comes
            // from the whole window. A narrow box in a wide window still gets 2.
            maxWidth < 480.dp -> 2
            widthSizeClass >= WindowWidthSizeClass.Medium -> 4
            else -> 3
        }
    }
