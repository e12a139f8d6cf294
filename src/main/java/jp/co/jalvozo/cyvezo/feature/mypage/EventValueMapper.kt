/*
 * Maps each UpdateFilter option one-to-one onto the analytics NotificationFilter of the same name;
 * the exhaustive when must grow with the enum.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.analytics.event.NotificationFilter

fun UpdateFilter.toEventValue(): NotificationFilter = when (this) {
    UpdateFilter.All -> NotificationFilter.All
    UpdateFilter.FreeUpdate -> NotificationFilter.FreeUpdate
    UpdateFilter.PaidUpdate -> NotificationFilter.PaidUpdate
    UpdateFilter.ChargeComplete -> NotificationFilter.ChargeComplete
    UpdateFilter.NewVolumeReleased -> NotificationFilter.NewVolumeReleased
}
