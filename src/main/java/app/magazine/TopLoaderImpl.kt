/*
 * Loads the premium top model by returning SettingsRepository.fetch() unchanged.
 */
package app.magazine

import io.reactivex.Single as a0_2
import app.magazine3.PremiumTopModel
import app.repository3.SettingsRepository

class TopLoaderImpl(
    private val topRepository: SettingsRepository
) : TopLoader {

    override fun load(): a0_2<PremiumTopModel> = topRepository.fetch()
}
