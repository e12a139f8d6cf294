package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Column count: 2 below 480dp of box width, 4 from a Medium window width upward, otherwise 3.
 * The window width class is Material3's: Medium starts at 600dp (material3-window-size-class is
 * not on the class path, so the window width is read from the configuration).
 */
val BoxWithConstraintsScope.gridRowItemCount: Int
    @Composable
    get() {
        val windowWidth = LocalConfiguration.current.screenWidthDp.dp
        return when {
            // Checked first because maxWidth is the box's own width while the size class comes
            // from the whole window. A narrow box in a wide window still gets 2.
            maxWidth < 480.dp -> 2
            windowWidth >= 600.dp -> 4
            else -> 3
        }
    }
