/*
 * Declares the viewer screen's callbacks for next-content availability and error messages.
 */
package app.viewer3

import app.mvp.BaseView

interface ViewerView : BaseView {

    fun setHasNextContent(hasNextContent: Boolean)

    fun showErrorMessage(messageId: Int)

}
