package jp.co.jalvozo.cyvezo.domain.model.top

/**
 * The vertical series lists on the home screen. Constant names are lower case, as callers spell
 * them.
 */
enum class VerticalSeriesListType {
    recommended,
    ticket,
    completed,
}
