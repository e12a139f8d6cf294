/*
 * Binds a list section laid out in a CoordinatorLayout with a ContentLoadingProgressBar, a
 * SwipeRefreshLayout and a RecyclerView. bind looks these up by TopResourceIds in the order
 * progress bar, refresh layout, recycler view, and throws NullPointerException naming the first id
 * missing. It has the same shape as CampaignPagerBinding, with a RecyclerView in place of the tabs
 * and pager.
 */
package ui.top;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.top.TopResourceIds;

public final class TopSectionListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Found by id rather than being the root, unlike the refresh layout in CampaignListBinding.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private TopSectionListBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull ContentLoadingProgressBar progressBar,
                                  @NonNull SwipeRefreshLayout refreshLayout,
                                  @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopSectionListBinding bind(@NonNull View rootView) {
        // Each child is searched among rootView's descendants, so the RecyclerView may sit inside
        // the SwipeRefreshLayout and still be found.
        int id = TopResourceIds.progressBar;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.swipeRefreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Every child has been verified non-null by this point; only the root's cast to
        // CoordinatorLayout can still fail, with ClassCastException.
        return new TopSectionListBinding((CoordinatorLayout) rootView, progressBar, refreshLayout, recyclerView);
    }
}
