package app.billing2

interface FeatureFlag {
    /**
     * Both members are non-suspending, so callers need no coroutine scope.
     */
    // A property (callers such as mypage.syncMyPageNavigation read and assign it); its
    // accessors keep the isEnabled()/setEnabled(Boolean) names.
    var isEnabled: Boolean
}
