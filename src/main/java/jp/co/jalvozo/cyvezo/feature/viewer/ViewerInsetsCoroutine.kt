/*
 * Puts left and top inset values into a ViewInsets.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

internal suspend fun buildInsets(left: Int, top: Int, ) = ViewInsets(left, top)
