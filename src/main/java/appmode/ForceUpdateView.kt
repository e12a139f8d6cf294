package appmode

import android.content.Intent

/**
 * The force-update screen (ForceUpdateActivity): starts the store intent, or closes when nothing
 * can open it.
 */
interface ForceUpdateView {
    fun startIntentOrFinish(intent: Intent)
}
