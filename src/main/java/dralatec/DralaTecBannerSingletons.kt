/*
 * Holds two prebuilt composable lambdas for a banner: one draws a centered label from a string
 * resource, the other draws an icon with no content description. Because they are vals of an
 * object, callers get the same lambda instances on every recomposition.
 */
package dralatec

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.view.IconResources
import jp.co.jalvozo.cyvezo.feature.top.TopStringIds

internal object DralaTecBannerSingletons {
    /**
     * Each lambda only forwards to a private composable, so callers can pass it as a slot without
     * reaching the private functions.
     */
    val bannerTextLambda: @Composable () -> Unit = { BannerText() }
    val bannerIconLambda: @Composable () -> Unit = { BannerIcon() }

    @Composable
    private fun BannerText() {
        Text(
            text = stringResource(TopStringIds.bannerLabel),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = AppColors.background,
            textAlign = TextAlign.Center,
            style = TextStyles.bannerTextStyle(MaterialTheme.typography)
        )
    }

    @Composable
    private fun BannerIcon() {
        // contentDescription is null, so accessibility services skip the icon. Padding comes
        // before size, so the icon draws at 40dp while its footprint is 56dp wide (40 + 8 + 8) and
        // 48dp tall (40 + 4 + 4).
        Icon(
            painter = painterResource(IconResources.bannerIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .size(40.dp)
        )
    }
}
