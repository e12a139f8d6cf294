/*
 * Holds the attached view and shows loading on start, hides it on stop; calls before attach or
 * after detach do nothing.
 */
package presentation.reader

class ReaderPresenterImpl : ReaderPresenter {

    private var view: ReaderView? = null

    override fun onStart() {
        view?.showLoading()
    }

    override fun onStop() {
        view?.hideLoading()
    }

    override fun attach(view: ReaderView) {
        this.view = view
    }

    override fun detach() {
        view = null
    }
}
