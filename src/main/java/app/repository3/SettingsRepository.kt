/*
 * Fetches a PremiumTopModel in one call that takes no arguments.
 */
package app.repository3

import app.magazine3.PremiumTopModel
import io.reactivex.Single

interface SettingsRepository {
    fun fetch(): Single<PremiumTopModel>
}
