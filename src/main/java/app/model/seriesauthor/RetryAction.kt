package app.model.seriesauthor

/** A failed load can be tried again (series detail's author load); reported by SnackbarPresenter. */
class RetryAction : SeriesAuthorSource
