package appmode

import android.content.Intent
import android.net.Uri

/**
 * Presenter of the force-update screen (HTTP 410). The update button sends the user to the app's
 * store page.
 */
class ForceUpdateFactory {
    private var view: ForceUpdateView? = null

    fun attachView(view: ForceUpdateView) {
        this.view = view
    }

    fun retry() {
        view?.startIntentOrFinish(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI)))
    }

    private companion object {
        const val STORE_URI = "market://details?id=com.torritor.cyvezo"
    }
}
