/*
 * Hands out the ReadingHistoryStore object, typed as a SeriesReadDateRepository.
 */
package app.di2

import app.storage.ReadingHistoryStore
import repository.SeriesReadDateRepository

class SettingsProvider {
    val settings: SeriesReadDateRepository
        get() = ReadingHistoryStore
}
