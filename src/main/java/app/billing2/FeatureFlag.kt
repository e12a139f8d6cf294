package app.billing2

interface FeatureFlag {
    /**
     * Both members are non-suspending, so callers need no coroutine scope.
     */
    fun isEnabled(): Boolean
    fun setEnabled(value: Boolean)
}
