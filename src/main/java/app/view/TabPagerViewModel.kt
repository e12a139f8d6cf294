/*
 * Links one tab owner to whichever view pager owner is currently started; it holds at most one of
 * each. bindTabOwner stores the tab owner and attaches it at once to any current pager owner. The
 * stored tab owner is dropped when its lifecycle is destroyed. bindViewPagerOwner acts on each
 * start: it detaches the tab owner from a different earlier pager owner, records the new one and
 * attaches the tab owner to it. On stop it detaches and clears the pager owner, but only if that
 * owner is still the current one. pagerVisible is exposed as LiveData that starts at false.
 */
package app.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class TabPagerViewModel : ViewModel() {

    /**
     * setupTabLayout has an empty default body, so implementers need only supply the pager.
     */
    interface ViewPagerOwner {
        val viewPager: ViewPager
        fun setupTabLayout(tabLayout: TabLayout) {}
    }

    interface TabOwner {
        fun attach(viewPagerOwner: ViewPagerOwner)
        fun detach(viewPagerOwner: ViewPagerOwner)
    }

    fun bindTabOwner(lifecycleOwner: LifecycleOwner, tabOwner: TabOwner) {
        this.tabOwner = tabOwner
        viewPagerOwner?.let {
            tabOwner.attach(it)
        }
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                }

                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onResume(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                }

                override fun onStop(owner: LifecycleOwner) {
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Only the reference is cleared here; no detach call is made.
                    this@TabPagerViewModel.tabOwner = null
                }
            }
        )
    }

    fun bindViewPagerOwner(lifecycleOwner: LifecycleOwner, viewPagerOwner: ViewPagerOwner) {
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                }

                override fun onStart(owner: LifecycleOwner) {
                    // If another pager owner started and has not yet stopped, the tab owner is
                    // detached from it first. The same owner restarting is not detached, only
                    // attached again.
                    this@TabPagerViewModel.viewPagerOwner?.let {
                        if (it != viewPagerOwner) {
                            tabOwner?.detach(it)
                        }
                    }
                    this@TabPagerViewModel.viewPagerOwner = viewPagerOwner
                    tabOwner?.attach(viewPagerOwner)
                }

                override fun onResume(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                }

                override fun onStop(owner: LifecycleOwner) {
                    // This check stops an older owner's late stop from clearing or detaching a
                    // newer owner that has already started.
                    if (this@TabPagerViewModel.viewPagerOwner == viewPagerOwner) {
                        tabOwner?.detach(viewPagerOwner)
                        this@TabPagerViewModel.viewPagerOwner = null
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                }
            }
        )
    }

    /**
     * Starts false; nothing in this class writes it.
     */
    val pagerVisible = MutableLiveData(false)

    private var tabOwner: TabOwner? = null
    private var viewPagerOwner: ViewPagerOwner? = null
}
