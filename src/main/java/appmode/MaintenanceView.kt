package appmode

/**
 * The maintenance screen (MaintenanceActivity): opens the service's announcement account.
 */
interface MaintenanceView {
    fun openTwitter()
}
