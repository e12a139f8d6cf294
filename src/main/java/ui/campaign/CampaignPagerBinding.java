/*
 * Holds typed references to a CoordinatorLayout-rooted screen with a loading bar, a
 * pull-to-refresh container, tabs and a ViewPager2. bind finds the four children by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming that id. Unlike the
 * list bindings, the SwipeRefreshLayout here is a child found by id, not the root itself.
 */
package ui.campaign;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.campaign.CampaignDrawableIds;

public final class CampaignPagerBinding implements ViewBinding {
    /**
     * rootView is private and reachable only through getRoot, while the children are public final
     * fields for direct access.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    private CampaignPagerBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull ContentLoadingProgressBar progressBar,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull TabLayout tabs,
                                 @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignPagerBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the message always names the view that failed; with
        // progressBar and pager both missing, only the progress bar id is reported.
        int id = CampaignDrawableIds.progressBar;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = CampaignDrawableIds.swipeRefreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = CampaignDrawableIds.tabLayout;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = CampaignDrawableIds.viewPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast throws ClassCastException if the top view is not a CoordinatorLayout; all
        // four children have already been checked by then.
        return new CampaignPagerBinding((CoordinatorLayout) rootView, progressBar, refreshLayout, tabs, pager);
    }
}
