/*
 * Base class for sign-up promotion navigation events that subclasses carry out through execute.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import ui.navigation.NavigatorBase

abstract class SignUpPromotionEvent : NavigatorBase() {
    abstract fun execute()
}
