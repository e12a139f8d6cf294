/*
 * Provides one shared composable lambda that draws an 8 dp spacer followed by a divider, stacked
 * top-down in a full-width column.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 区切り線＋スペーサーのUI表現をシングルトン化。
 */
object DividerSpacerSingletons {

    /** Dividerを含むColumnレイアウト */
    @Composable
    private fun composeDividerColumn() {
        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacer comes first, so the gap sits above the line rather than below it.
            Spacer(modifier = Modifier.height(8.dp))
            Divider()
        }
    }

    /** DividerSpacer（シングルトン） */
    val dividerLambda = @Composable {
        // Because it is a property of an object, every caller gets the same lambda instance
        // instead of building a new one on each use.
        composeDividerColumn()
    }
}
