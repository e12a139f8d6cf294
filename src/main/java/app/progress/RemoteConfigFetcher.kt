/*
 * Declares a suspending config fetch that reports a JSONObject or an error message through
 * callbacks.
 */
package app.progress

import org.json.JSONObject

interface RemoteConfigFetcher {
    suspend fun fetchConfig(headerOptions: Map<String, String>, onSuccess: suspend (JSONObject) -> Unit, onFailure: suspend (String) -> Unit)
}
