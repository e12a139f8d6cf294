/*
 * Runs a keyword search, emitting the matching series list once.
 */
package app.search.source

import app.catalog.SeriesListModel
import io.reactivex.Single

/**
 * キーワードを指定して検索を行う
 */
interface KeywordSearcher {

  fun search(keyword: String): Single<SeriesListModel>

}
