/*
 * Reads optional session settings from the app's manifest meta-data and exposes them through
 * ReadingProgress. The meta-data bundle is fetched once, at construction. Each property then
 * checks for its key and returns null when the key is absent, so an unset value stays distinct
 * from false or zero.
 */
package app.progress

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FirebaseSessionsConfig(appContext: Context) :
    ReadingProgress {

    /**
     * An app with no meta-data has a null bundle. Falling back to the empty Bundle makes every
     * property return null instead of failing.
     */
    private val metaData = appContext.packageManager
        .getApplicationInfo(
            appContext.packageName,
            PackageManager.GET_META_DATA
        ).metaData ?: Bundle.EMPTY

    override val score: Double?
        get() =
            if (metaData.containsKey(SAMPLING_RATE)) {
                metaData.getDouble(SAMPLING_RATE)
            } else {
                null
            }

    override val isReady: Boolean?
        get() =
            if (metaData.containsKey(IS_ENABLED)) {
                metaData.getBoolean(IS_ENABLED)
            } else {
                null
            }

    override val duration: Duration?
        get() =
            if (metaData.containsKey(SESSION_RESTART_TIMEOUT)) {
                val second = metaData.getInt(SESSION_RESTART_TIMEOUT)
                // A stored 1800 becomes a Duration of 30 minutes.
                second.toDuration(DurationUnit.SECONDS)
            } else {
                null
            }

    companion object {
        private const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
        private const val IS_ENABLED = "firebase_sessions_enabled"
        private const val SESSION_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout"
    }

}
