package jp.co.jalvozo.cyvezo.feature.mission

import app.viewmodel.Payment

/**
 * Exposes every Payment member through data. Equality also compares the isCurrentReceivedItem
 * flag.
 */
data class LoginBonusItem(val data: Payment, val isCurrentReceivedItem: Boolean) : Payment by data
