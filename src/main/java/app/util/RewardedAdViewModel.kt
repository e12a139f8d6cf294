/*
 * Exposes a daily ticket request as a StateFlow of Event2 and recognises the daily ticket uri by
 * its path.
 */
package app.util

import android.net.Uri
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RewardedAdViewModel : BaseViewModel2() {

    companion object {
        private const val DAILY_TICKET_PATH = "/rewarded_ad/daily_ticket"
    }

    /**
     * Holds null until the first requestDailyTicket call.
     */
    private val mutableState: MutableStateFlow<Event2<Unit>?> = MutableStateFlow(null)
    val state: StateFlow<Event2<Unit>?> = mutableState.asStateFlow()

    /**
     * Only the path is compared, so scheme and host are ignored; a null uri or a null path gives
     * false.
     */
    fun isDailyTicketUri(uri: Uri?): Boolean = uri?.path == DAILY_TICKET_PATH

    fun requestDailyTicket() {
        mutableState.value = Event2(Unit)
    }

}
