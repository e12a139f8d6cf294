/*
 * Wraps a CoordinatorLayout screen with a back button, a nested info header, a Compose footer, a
 * TabLayout and a ViewPager2. bind resolves the five children in a fixed order and turns the
 * header view into its own MypageInfoBinding before building the object. The first lookup that
 * fails ends the search and is reported by resource name.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class CoordinatorTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeListFooter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toolbarBackButton;

  /**
   * Holds a full child binding rather than a plain view, so the header's own widgets are reached
   * through it.
   */
  @NonNull
  public final MypageInfoBinding mypageInfoToolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private CoordinatorTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeListFooter, @NonNull TabLayout tabLayout,
      @NonNull ImageButton toolbarBackButton, @NonNull MypageInfoBinding mypageInfoToolbarLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.composeListFooter = composeListFooter;
    this.tabLayout = tabLayout;
    this.toolbarBackButton = toolbarBackButton;
    this.mypageInfoToolbarLayout = mypageInfoToolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorTabsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the view currently sought, so breaking out leaves the failing id for the
    // message below; the lookup order therefore decides which id is named when several are absent.
    missingId: {
      id = MyPageViewIds.toolbarBackButton;
      ImageButton toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = MyPageViewIds.mypageInfoToolbarLayout;
      View mypageInfoToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mypageInfoToolbarLayout == null) {
        break missingId;
      }
      // The header must carry all of MypageInfoBinding's children; if one is missing, that bind
      // throws its own exception naming the inner id, and the remaining lookups here are not
      // attempted.
      MypageInfoBinding binding_mypageInfoToolbarLayout = MypageInfoBinding.bind(mypageInfoToolbarLayout);

      id = MyPageViewIds.composeListFooter;
      ComposeView composeListFooter = ViewBindings.findChildViewById(rootView, id);
      if (composeListFooter == null) {
        break missingId;
      }

      id = MyPageViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = MyPageViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after every child was found and throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new CoordinatorTabsBinding((CoordinatorLayout) rootView, composeListFooter, tabLayout,
          toolbarBackButton, binding_mypageInfoToolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
