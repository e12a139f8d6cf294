/*
 * Exposes an Activity to callers that need one to work with.
 */
package app.billing

import android.app.Activity

interface ActivityProvider {

    val activity: Activity
}
