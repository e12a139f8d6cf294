/*
 * Exposes Authentication states as a Flow that collectors observe over time.
 */
package app.account.usecase

import app.auth.Authentication
import kotlinx.coroutines.flow.Flow

interface ViewerStateStream {
    val states: Flow<Authentication>
}
