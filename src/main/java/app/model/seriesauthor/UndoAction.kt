package app.model.seriesauthor

/**
 * Asks the account screen (AccountView.runAction) to go back, as AccountPresenter.onTermsTapped does.
 */
class UndoAction : SeriesAuthorSource
