package app.mvp

/**
 * A view that a Presenter attaches to; each screen's view interface extends it with its own calls.
 */
interface BaseView
