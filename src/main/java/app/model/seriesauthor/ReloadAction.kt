package app.model.seriesauthor

/** The screen's content was loaded again (AccountPresenter after a subscription update); reported by SnackbarPresenter. */
class ReloadAction : SeriesAuthorSource
