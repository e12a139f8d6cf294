/*
 * Data binding adapter for the ticketIcon attribute that shows the charging icon only while the
 * state is counting down.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.view.ColorIds

/**
 * チケット状態に基づいて ImageView のアイコンを設定する。
 *
 * @param state RemainingTimeState オプションの状態情報
 */
@BindingAdapter("ticketIcon")
fun ImageView.setTicketIcon(state: RemainingTimeState?) {
    // Null, empty and ready states all fall back to the default ticket icon.
    val drawableId = when (state) {
        // 充填中に表示するチケットアイコンのイメージ
        is RemainingTimeState.CountdownTicket -> ColorIds.ticketChargingIcon
        else -> ColorIds.ticketIcon
    }
    setImageResource(drawableId)
}
