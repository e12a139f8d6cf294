/*
 * Reports session details, tells whether crash reporting is on, and names its feature.
 */
package session

interface SessionReporter {
    fun isCrashReportingEnabled(): Boolean

    val feature: Feature

    fun reportSession(sessionDetails: SessionDetails)

    data class SessionDetails(val sessionId: String)

    enum class Feature { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }
}
