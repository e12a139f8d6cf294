/*
 * Requires each NavigatorBase subclass here to implement an abstract render method.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import ui.navigation.NavigatorBase

abstract class SettingsItemBase : NavigatorBase() {
    abstract fun render()
}
