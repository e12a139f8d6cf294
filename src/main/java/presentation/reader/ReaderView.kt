/*
 * View side of the reader screen: shows and hides a loading indicator.
 */
package presentation.reader

import app.mvp.BaseView

interface ReaderView: BaseView {

    fun showLoading()
    fun hideLoading()
}
