package app.mvp

/**
 * The view side of a Presenter: each screen's view interface extends this and declares its own
 * calls.
 */
interface BaseView
