/*
 * Declares the share view: it shows the share sheet and shows a share message icon.
 */
package share.presenter

import app.icon.IconResource
import app.mvp.BaseView

interface ShareView : BaseView {
    fun showShareSheet()
    fun showShareMessage(message: IconResource)
}
