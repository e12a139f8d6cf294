/*
 * Compares the current terms-of-service version from a network-only GraphQL query with the version
 * last stored in a preferences DataStore, and returns the current version only when the two
 * differ. recordAgreement writes the same key that both check methods read. After a version is
 * recorded, the checks return null until the server reports a different version.
 */
package agreement.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.agreement.agreedVersionKey
import app.graphql2.ApolloService
import app.graphql2.CurrentAgreementStatusQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import java.io.IOException
import com.apollographql.apollo.cache.normalized.FetchPolicy

public class AgreementRepositoryImpl(
    private val apolloService: ApolloService,
    private val agreementStateDataStore: DataStore<Preferences>,
) : AgreementRepository {

    /**
     * NetworkOnly bypasses the normalized cache, so each check sees the server's current answer,
     * and dataOrThrow throws when the response carries no data.
     */
    private suspend fun fetchAgreementStatus(): CurrentAgreementStatusQuery.Data2 =
        apolloService.query(CurrentAgreementStatusQuery(), FetchPolicy.NetworkOnly).dataOrThrow()

    private fun DataStore<Preferences>.safeData(): Flow<Preferences> = data.catch {
        // Read failures fall back to empty preferences; anything else is rethrown.
        if (it is IOException) emit(emptyPreferences()) else
            throw it
    }

    override suspend fun checkRequiredAgreementIfLoggedIn(): String? {
        val dataRaw = fetchAgreementStatus()
        if (!dataRaw.userAccount.isLoggedIn()) return null // we care only about logged-in users.
        val version = dataRaw.currentTermsOfServiceVersion ?: return null
        // first() reads one snapshot of the preferences. A missing key yields null, which never
        // equals a non-null version: with server "3" and nothing stored this returns "3", and with
        // "3" stored it returns null.
        return agreementStateDataStore.safeData().first()[agreedVersionKey]
            .let { agreedVersion -> if (version == agreedVersion) null else version }
    }

    /** Fetch status, returns the version if there is an agreement yet to be accepted by the user.*/
    override suspend fun checkRequiredAgreement(): String? {
        val dataRaw = fetchAgreementStatus()
        val version = dataRaw.currentTermsOfServiceVersion ?: return null
        return agreementStateDataStore.safeData().first()[agreedVersionKey]
            .let { agreedVersion -> if (version == agreedVersion) null else version }
    }

    /** Stores [version] as the agreed version.*/
    override suspend fun recordAgreement(version: String) {
        agreementStateDataStore.edit {
            it[agreedVersionKey] = version
        }
    }
}
