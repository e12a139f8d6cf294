/*
 * Relays page, progress and link events from the article web view to an attached view, and looks
 * up the stored authentication to pass its token on. Every callback goes through a nullable view
 * reference, so events arriving before attach or after detach are dropped.
 */
package app.articlepresenter

import app.auth3.AuthRepository
import app.auth.Authentication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ArticlePresenter(
  private val authenticationRepository: AuthRepository,
) : ArticleView {
  private var view: ArticlePresenterView? = null
  private val disposables = CompositeDisposable()

  override fun onPageStarted2() {
    view?.hideLoading()
  }

  override fun onPageLoaded() {
    view?.showLoading()
  }

  override fun onProgress(newProgress: Int) {
    view?.setProgress(newProgress)
  }

  override fun onEditorsBlog(url: String) {
    view?.openExternalUrl(url)
  }

  override fun onSpecialArticle(url: String) {
    view?.openUrlInApp(url)
  }

  override fun onExternalPage(url: String) {
    view?.showUrl(url)
  }

  override fun onOfferWall() {
    view?.showError()
  }

  override fun loadArticle() {
    // A failed lookup is still reported, with a null token, so the view can go on without one.
    val disposable = authenticationRepository.find().subscribeBy(onError = { view?.onAccessTokenLoaded(null) }, onSuccess = ::onAccessTokenResult)
    disposable.addTo(disposables)
  }

  private fun onAccessTokenResult(authentication: Authentication) {
    view?.onAccessTokenLoaded(authentication.token)
  }

  override fun attach(view: ArticlePresenterView) {
    this.view = view
  }

  override fun detach() {
    // Clear, unlike dispose, leaves the composite usable, so loadArticle works again after the
    // view is reattached.
    disposables.clear()
    view = null
  }
}
