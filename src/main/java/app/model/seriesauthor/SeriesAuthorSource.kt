package app.model.seriesauthor

/**
 * An action about a series' author that a screen runs (AccountView.runAction) or reports
 * (SnackbarPresenter); EmptySeriesAuthorSource is the one with nothing to show.
 */
interface SeriesAuthorSource
