package jp.co.jalvozo.cyvezo.feature.mypage

import app.purchase3.VisibilityFilter
import io.reactivex.Observable

/**
 * A parent page that hands its purchased-only filter to the list tabs it hosts
 * (PurchasedEpisodeListFragment, PurchasedVolumeListFragment read it from parentFragment).
 */
interface MyPageStateProvider {
    val state: Observable<VisibilityFilter>
}
