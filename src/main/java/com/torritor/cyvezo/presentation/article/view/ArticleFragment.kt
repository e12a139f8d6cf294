/*
 * Shows an article in a WebView and serves as the view side of ArticlePresenter. onViewCreated
 * registers the back and up handlers, attaches the presenter and asks it to load the article.
 * onAccessTokenLoaded, given a token or null, connects both web clients to the presenter,
 * configures the WebView, picks the link and either hands it to another app or loads it, setting a
 * session cookie first when a token exists and the link is on the app's own site. The presenter is
 * detached in onDestroyView, pairing with the attach in onViewCreated.
 */
package com.torritor.cyvezo.presentation.article.view

import app.analytics.AnalyticsService
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.articlepresenter.ArticlePresenter
import app.articlepresenter.ArticlePresenterView
import com.torritor.cyvezo.R
import app.binding3.ActivityArticleBinding
import com.torritor.cyvezo.domain.model.top.ArticleLink
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.analyticsService
import javax.inject.Inject
import app.model.AccessToken
import app.navigation3.AppLinks
import app.mapper.settings.SettingLinkType
import useragent.UserAgent
import app.util.findActionBar
import fragment.viewbinding.viewBinding

/**
 * Hilt injects presenter before onViewCreated uses it; the layout id passed to the superclass is
 * the view that binding binds to.
 */
@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment(R.layout.activity_article), ArticlePresenterView {

    /**
     * Read from the fragment's arguments on first access, not at construction.
     */
    private val navArgs: ArticleFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: ArticlePresenter

    private val binding: ActivityArticleBinding by viewBinding(ActivityArticleBinding::bind)
    /**
     * Lazy because requireActivity() throws until the fragment is attached to an activity.
     */
    private val userAgentProvider by lazy { UserAgent.createDefault(requireActivity()) }
    /**
     * Lazy for the same reason as userAgentProvider; the open-URL and error callbacks report to
     * it.
     */
    private val viewModel: AnalyticsService by lazy { analyticsService(requireActivity()) }

    /**
     * Starts disabled so system back is not intercepted; ArticleWebViewClient.onPageStarted
     * enables it only while the WebView has history to go back to.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.webView.goBack()
        }
    }

    /**
     * Hands the URL to another app; when no app handles ACTION_VIEW for it, a toast is shown
     * instead of letting the exception end the fragment.
     */
    override fun showUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.error_cannot_open_url, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Pairs with presenter.attach(this) in onViewCreated, so each created view gets exactly one
     * attach and one detach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onAccessTokenLoaded(accessToken: AccessToken?) {
        // The same presenter listens to both clients; the WebView client also gets the
        // NavController and back callback so it can route in-app links and toggle back handling.
        binding.webView.webViewClient =
            ArticleWebViewClient(findNavController(), backPressedCallback).apply {
                setListener(presenter)
            }
        binding.webView.webChromeClient = ArticleWebChromeClient().apply {
            setListener(presenter)
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = userAgentProvider.userAgentString
        }
        val articleLink: ArticleLink = resolveArticleLink(navArgs)
        // A link from a deep link (the url argument or the intent's query), which any app or site
        // may send, loads here only on the app's own site or as one of its settings links (the
        // privacy policy); another web page opens outside the app.
        val linkUri = Uri.parse(articleLink.value)
        if (articleLink !== navArgs.articleLink && !isAppSite(linkUri) &&
            SettingLinkType.values().none { it.toArticleLink().value == articleLink.value }
        ) {
            // Links with other schemes are dropped: nothing is opened and the WebView stays empty.
            if (linkUri.scheme == "https" || linkUri.scheme == "http") showUrl(articleLink.value)
            return
        }
        binding.webView.run {
            if (accessToken != null) {
                val articleUri = Uri.parse(articleLink.value)
                val siteUri = AppLinks.holder.privacyUri
                if (articleUri.host != null &&
                    articleUri.scheme == siteUri.scheme &&
                    articleUri.host.equals(siteUri.host, ignoreCase = true)
                ) {
                    val baseUrl =
                        with(articleUri) { "$scheme://$host" }
                    CookieManager.getInstance().apply {
                        setAcceptCookie(true)
                        // The token value becomes the cookie value; it is set before loadUrl
                        // below, so the first request already carries it.
                        setCookie(baseUrl, "glsc=${accessToken.value};path=/")
                    }
                }
            }
            loadUrl(articleLink.value)
            // Notify the presenter when the article itself is an editors' blog or special article page.
            ArticleWebViewClient.LinkType.topLinkTypes
                .filter { type -> type.matchesUrl(articleLink.value) }
                .forEach { type ->
                    type.handleLink(this, articleLink.value, presenter)
                }
        }
    }

    /**
     * Resolves the article link from the url argument, the deep link intent's query
     * or the articleLink argument, in that order.
     */
    private fun resolveArticleLink(navArgs: ArticleFragmentArgs): ArticleLink {
        navArgs.url?.let { return ArticleLink(it) }
        val deepLinkUrl = arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")?.data?.query
        deepLinkUrl?.let { return ArticleLink(it) }
        // Throws IllegalStateException when none of the three sources supplies a link.
        return checkNotNull(navArgs.articleLink)
    }

    /** Whether [uri] is on the app's own site (privacyUri's scheme and host), where the session cookie goes. */
    private fun isAppSite(uri: Uri): Boolean {
        val siteUri = AppLinks.holder.privacyUri
        return uri.host != null && uri.scheme == siteUri.scheme && uri.host.equals(siteUri.host, ignoreCase = true)
    }

    override fun openExternalUrl(url: String) {
        viewModel.openExternalUrl()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Adds no menu items; it only handles the up button, and only while the fragment is at
        // least RESUMED.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // popBackStack returns false when nothing is left to pop, so the activity
                        // is finished instead.
                        if (!findNavController().popBackStack())
                            requireActivity().finish()
                        true
                    }
                    else -> {
                        false
                    }
                }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        findActionBar()?.run {
            // A missing title shows as an empty title rather than the previous one.
            title = navArgs.title ?: ""
        }

        // attach comes before loadArticle so the presenter already has a view to call back.
        presenter.attach(this)
        presenter.loadArticle()
    }

    override fun hideLoading() {
        binding.progressBar.run {
            progress = 0
            visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        binding.progressBar.run {
            progress = max
            visibility = View.GONE
        }
    }

    override fun openUrlInApp(url: String) {
        viewModel.openUrlInApp()
    }

    override fun setProgress(progress: Int) {
        // WebView progress reported to ArticleWebChromeClient runs from 0 to 100.
        binding.progressBar.progress = progress
    }

    override fun showError() {
        viewModel.showError()
    }
}
