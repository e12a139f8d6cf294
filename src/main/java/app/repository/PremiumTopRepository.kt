/*
 * Loads the premium top page and adds read magazines to it. The response is mapped with an empty
 * read list, then its magazine ids are looked up in MagazineRepository and attached with
 * withReadMagazines.
 */
package app.repository

import app.magazine3.PremiumTopModel
import app.mapper3.HomeMapper
import app.network.api.PremiumTopApi
import app.repository3.SettingsRepository
import app.repository4.MagazineRepository
import io.reactivex.Single

class PremiumTopRepository(
  private val premiumTopApi: PremiumTopApi,
  private val readMagazineRepository: MagazineRepository
) : SettingsRepository {
  override fun fetch(): Single<PremiumTopModel> {
    return premiumTopApi.fetch()
      .map { HomeMapper.toHome(it, listOf()) }
      .flatMap { premiumTop ->
        readMagazineRepository.getMagazines(premiumTop.getMagazineIds())
          .map { premiumTop.withReadMagazines(it) }
      }
  }
}
