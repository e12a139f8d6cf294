/*
 * Builds the offer wall redirect ArticleLink from AppLinks.baseUrl plus a fixed path.
 */
package app.links

import android.net.Uri
import app.navigation3.AppLinks
import com.torritor.cyvezo.domain.model.top.ArticleLink

fun buildArticleLink(appFrom: String?): ArticleLink {
    val uri = Uri.parse(AppLinks.baseUrl + "app_driver_offer_wall/redirect_offer_wall_request_url")
            .buildUpon()
            .appendAppFrom(appFrom)
            .build()
    return ArticleLink(uri.toString())
}

private fun Uri.Builder.appendAppFrom(appFrom: String?): Uri.Builder {
    // A null appFrom adds nothing, so no empty appfrom key appears in the URL. Any other value is
    // encoded by appendQueryParameter.
    if (appFrom != null) {
        return appendQueryParameter("appfrom", appFrom)
    }
    return this
}
