package jp.co.jalvozo.cyvezo.feature.viewer

/**
 * The horizontal viewer, its finish-reading page and the back-matter page share the view model of
 * the viewer container (they ask for it with the container as owner), which this name refers to.
 */
typealias FinishReadingViewModel = ViewerContainerViewModel
