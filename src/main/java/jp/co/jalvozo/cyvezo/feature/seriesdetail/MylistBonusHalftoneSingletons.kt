/*
 * Supplies a shared BoxScope composable lambda that draws the mylist bonus mission image centred
 * in whatever Box invokes it.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.view.ColorIds

/**
 * マイリストボーナスミッションのHalftone面に載せる画像をシングルトン化。
 */
object MylistBonusHalftoneSingletons {

    /**
     * This is an extension on BoxScope because align is only available inside a Box, and the
     * public lambda has the same receiver for that reason.
     */
    @Composable
    private fun BoxScope.composeMylistBonusHalftone() {
        // Padding of 16 dp horizontally and 4 dp vertically is applied before centring, and the
        // content description is what accessibility services read aloud.
        Image(
            painter = painterResource(id = ColorIds.mylistBonusMissionImage),
            contentDescription = "マイリストを使うだけでもらえる！ボーナスミッション",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .align(Alignment.Center)
        )
    }

    /** MylistBonusHalftone（シングルトン） */
    val halftoneLambda: @Composable BoxScope.() -> Unit = {
        composeMylistBonusHalftone()
    }
}
