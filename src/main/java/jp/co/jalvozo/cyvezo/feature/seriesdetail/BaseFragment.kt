package jp.co.jalvozo.cyvezo.feature.seriesdetail

/**
 * Base of the episode list screen: a fragment with its layout, injected through its Hilt base.
 */
abstract class BaseFragment(_layoutId: Int) : HiltEpisodeListFragment(_layoutId)
