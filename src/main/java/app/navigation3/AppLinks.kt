package app.navigation3

import android.net.Uri

interface AppLinks {
    val appName: String
    val appVersion: String
    val isDebug: Boolean
    val helpUri: Uri
    val isPremium: Boolean
    val isLoggedIn: Boolean
    val termsUri: Uri
    val privacyUri: Uri
    val userId: String
    val userEmail: String
    val userToken: String

    /**
     * Forwards every property to the delegate. setDelegate must run before any read, or the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    companion object Delegator : AppLinks {
        private lateinit var delegate: AppLinks

        /**
         * Replaces any earlier delegate; later reads go to the new one.
         */
        fun setDelegate(delegate: AppLinks) {
            this.delegate = delegate
        }

        /** The delegate set last. */
        val holder: AppLinks get() = delegate

        override val appName: String get() = delegate.appName
        override val appVersion: String get() = delegate.appVersion
        override val isDebug: Boolean get() = delegate.isDebug
        override val helpUri: Uri get() = delegate.helpUri
        override val isPremium: Boolean get() = delegate.isPremium
        override val isLoggedIn: Boolean get() = delegate.isLoggedIn
        override val termsUri: Uri get() = delegate.termsUri
        override val privacyUri: Uri get() = delegate.privacyUri
        override val userId: String get() = delegate.userId
        override val userEmail: String get() = delegate.userEmail
        override val userToken: String get() = delegate.userToken

        /**
         * Base of the app's web pages (with its trailing slash): the site address, privacyUri, which
         * the article screen also takes as the site (blog/info entries, episode links).
         */
        val baseUrl: String get() = delegate.privacyUri.toString()
    }
}
