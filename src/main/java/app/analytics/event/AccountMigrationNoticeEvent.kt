/*
 * Screen route singleton that tracks the path of the account migration notice settings screen.
 */
package app.analytics.event

object AccountMigrationNoticeEvent : ScreenRoute() {
    override val path = "settings/account_migration_notice"
}
