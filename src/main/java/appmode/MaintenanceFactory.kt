package appmode

/**
 * Presenter of the maintenance screen (HTTP 503). Its only button leads to the announcement
 * account, where the view also closes the app.
 */
class MaintenanceFactory {
    private var view: MaintenanceView? = null

    fun attachView(view: MaintenanceView) {
        this.view = view
    }

    fun dismiss() {
        view?.openTwitter()
    }
}
