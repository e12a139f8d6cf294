/*
 * Abstract navigation hook that the vertical viewer model calls to open a book.
 */
package presentation.viewer.vertical

import app.viewer2.ViewerBook
import ui.navigation.NavigatorBase

abstract class VerticalViewerNavigator : NavigatorBase() {

  abstract fun navigateToBook(book: ViewerBook)
}
