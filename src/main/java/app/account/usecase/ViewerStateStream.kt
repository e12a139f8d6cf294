package app.account.usecase

import app.auth.Authentication
import vs.g

/**
 * Implementations supply Authentication states; callers only read the property.
 */
interface ViewerStateStream {
    val states: g<Authentication>
}
