/*
 * Tracks whether series are in the user's list. follow and unfollow send a GraphQL mutation,
 * record the new state in a shared store and push that store through a subject. observeSeries
 * turns those pushes into updates for one series. The store and subject live in the companion
 * object, so all instances share them, and a series has no state until follow or unfollow has run
 * for it.
 */
package app.repository

import app.graphql2.ApolloService
import app.list.ListMembership
import app.network.api.MyListApi
import app.repository3.SeriesFavoriteRepository
import app.viewtime.ViewTimeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.rx2.rxCompletable
import java.util.concurrent.ConcurrentHashMap

/**
 * マイリスト関連のリポジトリ実装。
 *
 * コミックの リスト登録状態の管理を担う
 */
class MyListRepositoryImpl(
    private val myListApi: MyListApi,
    private val apolloService: ApolloService,
    private val seriesDetailViewTimeRepository: ViewTimeRepository
) : SeriesFavoriteRepository {

    companion object {

        private val sharedStatusStore = SeriesStatusStore()
        /**
         * As a BehaviorSubject it replays the latest store to new subscribers, and toSerialized
         * orders concurrent onNext calls; each push is the same mutable store object.
         */
        private val sharedStatusSubject: Subject<SeriesStatusStore> =
            BehaviorSubject.create<SeriesStatusStore>().toSerialized()

        val statusStore get() = sharedStatusStore
        val statusSubject get() = sharedStatusSubject
    }


    /*
    * ストアに状態が含まれているか判定する関数
    * */
    private fun isSeriesInList(
        targetId: SeriesId,
        store: SeriesStatusStore
    ): Boolean {
        return store.contains(targetId)
    }

    /*
    * ストアから登録状態を取得する関数
    * */
    private fun getStatusOf(
        targetId: SeriesId,
        store: SeriesStatusStore
    ): ListMembership {
        return store.getStatus(targetId)
    }

    /**
     * シリーズのマイリスト登録状態を監視。
     */
    override fun observeSeries(seriesId: SeriesId): Observable<ListMembership> {
        // The contains filter runs first, so the !! in getStatus never meets a missing entry.
        // Nothing is emitted until this series has been followed or unfollowed, and a value is
        // emitted again on every change to any series.
        return statusSubject
            .filter { isSeriesInList(seriesId, it) }
            .map { getStatusOf(seriesId, it) }
    }


    /**
     * シリーズをマイリストに追加。
     * GraphQL経由で登録し、登録状態を通知する
     */

    override fun follow(seriesId: SeriesId): Completable = rxCompletable {
        // If the mutation throws, the Completable fails before the store is updated or anything is
        // pushed.
        apolloService.addToMylist(seriesId)
        statusStore.setStatus(seriesId, ListMembership.IN_LIST)
        statusSubject.onNext(statusStore)

    }


    /**
     * シリーズをマイリストから削除。
     * GraphQL経由で削除し、登録状態を通知する
     */
     override fun unfollow(seriesId: SeriesId): Completable = rxCompletable {
         apolloService.removeFromMylist(seriesId)
         statusStore.setStatus(seriesId, ListMembership.NOT_IN_LIST)
         statusSubject.onNext(statusStore)
     }


    /**
     * 各シリーズのマイリスト登録状態を保持するストア。
     */
    class SeriesStatusStore {
        private val seriesStatus: MutableMap<SeriesId, ListMembership> = ConcurrentHashMap()
        fun contains(seriesId: SeriesId) = seriesId in seriesStatus
        fun getStatus(seriesId: SeriesId) = seriesStatus[seriesId]!!
        fun setStatus(seriesId: SeriesId, status: ListMembership) {
            seriesStatus[seriesId] = status
        }
    }
}
