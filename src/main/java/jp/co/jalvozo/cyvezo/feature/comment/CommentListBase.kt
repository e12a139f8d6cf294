/*
 * Navigator base whose subclasses must supply content refresh and clear operations.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import ui.navigation.NavigatorBase

abstract class CommentListBase : NavigatorBase() {
  abstract fun refreshContent()

  abstract fun clearContent()
}
