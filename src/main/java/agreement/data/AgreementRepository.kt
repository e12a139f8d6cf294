package agreement.data

/**
 * A returned version must be passed to recordAgreement after the user accepts it; later checks
 * then return null.
 */
public interface AgreementRepository {
    /** Fetch status, return the version if there is an agreement yet to be accepted by the user. Returns null for non-logged-in users.*/
    public suspend fun checkRequiredAgreementIfLoggedIn(): String?

    /** Fetch status, return the version if there is an agreement yet to be accepted by the user.*/
    public suspend fun checkRequiredAgreement(): String?

    /** Persists that given version has been accepted by user.*/
    public suspend fun recordAgreement(version: String)
}
