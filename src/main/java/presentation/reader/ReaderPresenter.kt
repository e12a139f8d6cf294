/*
 * Reader screen presenter: attaches to a ReaderView and reacts to start and stop.
 */
package presentation.reader

import app.mvp.Presenter

interface ReaderPresenter : Presenter<ReaderView> {

    fun onStart()

    fun onStop()
}
