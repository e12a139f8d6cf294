package jp.co.jalvozo.cyvezo.feature.mission

import app.viewmodel.Payment

/**
 * Exposes every Payment member through data. Equality also compares the isCurrentReceivedItem
 * flag.
 */
data class LoginBonusItem(val data: Payment, val isCurrentReceivedItem: Boolean) : Payment by data {
    /** A day already received (paid out) shows its stamp in the dialog. */
    val receivable: Boolean get() = isPaid

    /** Only the day received last, today's, plays the star animation. */
    val playsAnimation: Boolean get() = isCurrentReceivedItem
}
