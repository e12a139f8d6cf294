/*
 * Immutable data for the promotion screen: bonus points, series title, thumbnail URI and mylist
 * flag.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import androidx.compose.runtime.Immutable

@Immutable
data class SignUpPromotionState(
    val signUpBonusPoint: Int,
    val seriesTitle: String,
    val thumbnailUriString: String,
    val mylisted: Boolean,
)
