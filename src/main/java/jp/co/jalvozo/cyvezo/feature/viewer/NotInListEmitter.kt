/*
 * Emits the NOT_IN_LIST state once to the collector of this flow.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import kotlinx.coroutines.flow.FlowCollector
import mylist.MyListState

suspend fun FlowCollector<MyListState>.notInListEmitter() {
    emit(MyListState.NOT_IN_LIST)
}
