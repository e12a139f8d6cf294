/*
 * Links tabs to whichever view pager screen is currently started, through a ViewModel shared by
 * both screens. Each bind call stores its owner and watches the caller's lifecycle: the tab owner
 * is kept until destroy, and a pager owner is current from start to stop. Either side may bind
 * first.
 */
package jp.co.jalvozo.cyvezo.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class AppBarMediator : ViewModel() {
    private var tabOwner: TabOwner? = null
    private var viewPagerOwner: ViewPagerOwner? = null
    val expandedState = MutableLiveData(false)

    fun bindTabOwner(lifecycleOwner: LifecycleOwner, tabOwner: TabOwner) {
        this.tabOwner = tabOwner
        // A pager that started before the tabs were bound gets attached here.
        viewPagerOwner?.let { tabOwner.attachViewPager(it) }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@AppBarMediator.tabOwner = null
            }
        })
    }

    fun bindViewPagerOwner(lifecycleOwner: LifecycleOwner, viewPagerOwner: ViewPagerOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Detach the old pager first, so the tabs never hold two pagers when a new pager
                // starts before the old one stops.
                if (this@AppBarMediator.viewPagerOwner != null && this@AppBarMediator.viewPagerOwner != viewPagerOwner) {
                    this@AppBarMediator.viewPagerOwner?.let { tabOwner?.detachViewPager(it) }
                }
                this@AppBarMediator.viewPagerOwner = viewPagerOwner
                tabOwner?.attachViewPager(viewPagerOwner)
            }

            override fun onStop(owner: LifecycleOwner) {
                // Skipped when another pager has already taken over, so a late onStop leaves the
                // new link alone.
                if (this@AppBarMediator.viewPagerOwner == viewPagerOwner) {
                    tabOwner?.detachViewPager(viewPagerOwner)
                    this@AppBarMediator.viewPagerOwner = null
                }
            }
        })
    }

    interface TabOwner {
        fun attachViewPager(viewPagerOwner: ViewPagerOwner)
        fun detachViewPager(viewPagerOwner: ViewPagerOwner)
    }

    interface ViewPagerOwner {
        val viewPager: ViewPager
        fun attachTabLayout(tabLayout: TabLayout) = Unit
    }
}
