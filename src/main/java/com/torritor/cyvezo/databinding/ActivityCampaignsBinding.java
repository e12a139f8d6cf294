/*
 * Wraps an inflated activity_campaigns root in typed view references. bind looks up the list by id
 * and throws when it is absent. Otherwise it hands the root and the list to the private
 * constructor, so a binding only exists with both views present.
 */
package com.torritor.cyvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of activity_campaigns: a pull-to-refresh list of one campaign's series.
 */
public final class ActivityCampaignsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCampaignsBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        // The root is itself the refresh layout, so swipeRefresh and rootView hold the same
        // object.
        this.swipeRefresh = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCampaignsBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recycler_view");
        }
        // The cast throws ClassCastException if the view passed to bind is not a
        // SwipeRefreshLayout.
        return new ActivityCampaignsBinding((SwipeRefreshLayout) rootView, recyclerView);
    }
}
