/*
 * Fetches the notice list from the API and converts every entity to a domain item with
 * ReleaseMapper.toRelease.
 */
package app.repository

import app.data.model.FeedItemEntity
import app.mapper4.ReleaseMapper
import app.network.api.NoticesApi
import app.repository3.ItemListRepository

/**
 * お知らせ一覧の取得を制御。
 */
class InformationRepositoryImpl(
    private val informationApi: NoticesApi
) : ItemListRepository {

    /**
     * Keeps order and size, so an empty response gives an empty list.
     */
    private fun List<FeedItemEntity>.toInformationList() = map(ReleaseMapper::toRelease)

    /**
     * お知らせ一覧を取得する
     */
    override fun fetchAll() = informationApi.fetch().map { items ->
        items.toInformationList()
    }
}
