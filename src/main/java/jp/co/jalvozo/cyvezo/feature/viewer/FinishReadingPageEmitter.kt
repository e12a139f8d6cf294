/*
 * Emits the given reading page once to the collector of this flow.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import kotlinx.coroutines.flow.FlowCollector
import page.ReadingPage

suspend fun FlowCollector<ReadingPage>.finishReadingPageEmitter(readingPageState: ReadingPage) {
    emit(readingPageState)
}
