/*
 * Provides prebuilt composable lambdas for the offer header: one renders
 * KandokuPointGetOfferHeader with a fixed sample string, the value 30 and an empty callback, one
 * wraps that lambda in a default Surface, and one shows a bold, padded string resource.
 * surfaceLambda reads buttonLambda, which works because object properties initialize in
 * declaration order.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailStringIds.seriesDetailStringId10

/**
 * As an object, each lambda is created once and the same instance is reused by every caller.
 */
internal object KandokuPointGetOfferHeaderSingletons {
    /**
     * サンプルのタイトルと数値でヘッダーを表示するラムダ
     */
    val buttonLambda: @Composable () -> Unit = {
        KandokuPointGetOfferHeader(
            "Cheers１：お酒にスイーツ？",
            30,
            { }
        )
    }

    /**
     * buttonLambda を既定の Surface 上に表示するラムダ
     */
    val surfaceLambda: @Composable () -> Unit = { Surface(content = buttonLambda) }

    /**
     * ヘッダー内容の文章を表示する処理を引数として渡すためのラムダ
     */
    val headerLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = seriesDetailStringId10), modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge
        )
    }
}
