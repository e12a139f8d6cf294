/*
 * Persists a time until which a dialog stays hidden, stored as epoch seconds in a DataStore
 * record, and exposes it as a ZonedDateTime flow in the Tokyo zone. Writes go through an atomic
 * updateData transform. Reads wrap the store's data flow in a custom Flow whose collector converts
 * each record before passing it on. The two nullable properties are plain in-memory fields that
 * are not backed by the store.
 */
package jp.co.jalvozo.cyvezo.data.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.api.vouchers.DialogHidden
import app.api.vouchers.LongFieldDsl
import app.billing2.DialogExpiryStore
import time2.ZoneIds
import java.time.Instant
import java.time.ZonedDateTime

internal class LoginBonusRepositoryImpl(
    private val dataStore: DataStore<DialogHidden>
) : DialogExpiryStore {

    // Maps the stored epoch seconds to a ZonedDateTime; an unset value becomes the epoch.
    private class ExpiredAtFlow(
        private val flow: Flow<DialogHidden>
    ) : Flow<ZonedDateTime> {
        private class ExpiredAtCollector(
            private val collector: FlowCollector<ZonedDateTime>
        ) : FlowCollector<DialogHidden> {
            override suspend fun emit(value: DialogHidden) {
                // For example, 0 seconds or an unset value maps to 1970-01-01T09:00+09:00, because
                // Tokyo is UTC+9.
                val zonedDateTime = ZonedDateTime.ofInstant(
                    if (value.hasDialogHiddenExpiredAt()) Instant.ofEpochSecond(value.dialogHiddenExpiredAt) else Instant.EPOCH,
                    ZoneIds.tokyoZone
                )
                collector.emit(zonedDateTime)
            }
        }

        override suspend fun collect(collector: FlowCollector<ZonedDateTime>) {
            flow.collect(ExpiredAtCollector(collector))
        }
    }

    override suspend fun hideDialog(dialogHiddenExpiredAt: ZonedDateTime) {
        dataStore.updateData { dialogHidden ->
            val dsl = LongFieldDsl.from(dialogHidden.toBuilder())
            // Only whole seconds are kept, so any sub-second part is dropped, and the zone of the
            // given time does not affect the stored value.
            dsl.value = dialogHiddenExpiredAt.toEpochSecond()
            dsl.build()
        }
    }

    override fun observeDialogHiddenExpiredAt(): Flow<ZonedDateTime> =
        ExpiredAtFlow(dataStore.data)

    /**
     * These are held only in memory, so they reset to null whenever a new instance is created.
     */
    override var dialogHiddenExpiredAt: ZonedDateTime? = null

    override var dialogShownAt: ZonedDateTime? = null
}
