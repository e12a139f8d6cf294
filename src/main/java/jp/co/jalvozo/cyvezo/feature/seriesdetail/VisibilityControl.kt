/*
 * Contract for asking whether an element is shown and hiding it.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

interface VisibilityControl {
    fun isVisible(): Boolean
    fun hide()
}
