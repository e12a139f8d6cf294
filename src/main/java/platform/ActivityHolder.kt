/*
 * Exposes a given Activity to billing code through the ActivityProvider interface.
 */
package platform

import android.app.Activity
import app.billing.ActivityProvider

class ActivityHolder(activity: Activity) : ActivityProvider {
    override val activity = activity
}
