/*
 * Defines a selection state that carries the agreement version string which must be accepted
 * again.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

internal sealed interface FreeLatestEpisodeSelection {
    data class RequireReAgreement(val version: String) : FreeLatestEpisodeSelection
}
