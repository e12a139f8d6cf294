package login

/** How a failed login is shown: the app's ErrorView (no connection, a server error, anything else). */
typealias ErrorView = app.error.ErrorView
