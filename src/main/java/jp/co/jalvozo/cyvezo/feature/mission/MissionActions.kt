/*
 * Leaves retry, dismiss and refresh handling to concrete subclasses of NavigatorBase.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import ui.navigation.NavigatorBase

abstract class MissionActions : NavigatorBase() {

    abstract fun onRetry()

    abstract fun onDismiss()

    abstract fun onRefresh()
}
