/*
 * Builds a label page by fetching the magazines of a label from the API, looking up which of them
 * have read data through MagazineRepository, and handing both results to MagazineLabelPageMapper.
 * The two calls run one after the other, and an error from either ends the Single without any
 * mapping.
 */
package app.repository

import app.magazine3.MagazinesInLabelHasMore
import app.mapper3.MagazineLabelPageMapper
import app.network.api.MagazineListApi
import app.repository3.MagazineLabelRepository as MagazineLabelSource
import app.repository4.MagazineRepository
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Single

class MagazineLabelRepository(
  private val magazineLabelApi: MagazineListApi,
  private val readMagazineRepository: MagazineRepository
) : MagazineLabelSource {
  override fun fetchLabel(
    labelId: MagazineLabelId
  ): Single<MagazinesInLabelHasMore> {
    return magazineLabelApi.fetchMagazines(labelId.code)
      .flatMap { response ->
        // ReadMagazinesまで取得する想定
        val readMagazineIds = response.magazines.map { MagazineId(it.id) }
        // The response is paired with the read magazines so the final map still has both.
        readMagazineRepository.getMagazines(readMagazineIds)
          .map { readMagazines ->
            Pair(response, readMagazines)
          }
      }
      .map { (response, readMagazines) ->
        MagazineLabelPageMapper.toMagazineLabelPage(
          labelId, response, readMagazines
        )
      }
  }
}
