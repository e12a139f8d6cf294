/*
 * Maps a status code to an app mode whose launch opens that mode's screen: 410 gives Update, 503
 * gives Maintenance, and any other code gives Normal, which opens nothing.
 */
package app.di

import android.content.Context
import android.content.Intent
import com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivity
import com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivity

enum class AppModeStatus(val statusCode: Int? = null) {
    Update(410) {
        // NEW_TASK lets the activity start from a non-Activity context.
        override fun launch(context: Context) =
            context.startActivity(
                ForceUpdateActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
    },
    Maintenance(503) {
        override fun launch(context: Context) =
            context.startActivity(
                MaintenanceActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
    },
    Normal;

    open fun launch(context: Context) {
        // do nothing
    }

    companion object {
        private val byStatusCode = enumValues<AppModeStatus>().associateBy { it.statusCode }
        fun fromStatusCode(statusCode: Int): AppModeStatus {
            return byStatusCode[statusCode] ?: Normal
        }
    }
}
