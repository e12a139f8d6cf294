/*
 * Forwards a lifecycle owner, a NavController and requests to open a series to the injected
 * PurchasedSeriesNavigator, holding no state of its own.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.id.SeriesId

class PurchasedSeriesViewModel(
    private val navigator: PurchasedSeriesNavigator,
) : ViewModel() {

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    /**
     * Does no checks itself; what happens for a given SeriesId is left wholly to the navigator.
     */
    fun openSeries(seriesId: SeriesId) {
        navigator.openSeries(seriesId)
    }

}
