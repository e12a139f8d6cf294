package app.model.seriesauthor

/**
 * Asks the account screen (AccountView.runAction) to reload itself, as after a logout.
 */
class ReloadAction : SeriesAuthorSource
