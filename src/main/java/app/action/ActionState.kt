package app.action

/**
 * State bound into an ActionBarBinding (view_apology): the action its button runs, e.g. a retry
 * that loads the failed page again.
 */
class ActionState private constructor() {

    var retryAction: (() -> Unit)? = null
        private set

    fun setRetryAction(action: () -> Unit) {
        retryAction = action
    }

    /** The retry the apology button runs (the same slot as setRetryAction). */
    fun setOnRetry(action: () -> Unit) = setRetryAction(action)

    companion object {
        @JvmStatic
        fun create(): ActionState = ActionState()
    }
}
