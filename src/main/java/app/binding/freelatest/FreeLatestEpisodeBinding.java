/*
 * Binds a layout whose root is a CoordinatorLayout to typed references for its swipe-to-refresh
 * container, tab strip and ViewPager2. The caller passes an already inflated root to bind. bind
 * looks up each child by id, and either returns a binding holding all three views or throws an
 * exception naming the first id it could not find. The getters return the same instances that the
 * public fields hold.
 */
package app.binding.freelatest;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeStringIds;

public final class FreeLatestEpisodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  private FreeLatestEpisodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabs,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** The screen reads its views by these names. */
  @NonNull
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return swipeRefresh;
  }

  @NonNull
  public TabLayout getTabLayout() {
    return tabs;
  }

  @NonNull
  public ViewPager2 getViewPager() {
    return pager;
  }

  @NonNull
  public static FreeLatestEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id always holds
    // the last id tried. For example, if swipe_refresh and tabs are found but pager is not, the
    // message names pager's resource.
    missingId: {
      id = FreeLatestEpisodeStringIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = FreeLatestEpisodeStringIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = FreeLatestEpisodeStringIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a CoordinatorLayout,
      // even when all three children were found.
      return new FreeLatestEpisodeBinding((CoordinatorLayout) rootView, swipeRefresh, tabs, pager);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
