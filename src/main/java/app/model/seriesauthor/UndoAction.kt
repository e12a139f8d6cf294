package app.model.seriesauthor

/** A change was taken back (account, premium screens); reported by SnackbarPresenter. */
class UndoAction : SeriesAuthorSource
