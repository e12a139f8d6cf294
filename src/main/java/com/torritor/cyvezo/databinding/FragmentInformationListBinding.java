/*
 * Gives typed access to an inflated fragment_information_list view. bind looks up the refresh
 * layout, the list and the progress bar under the given root, and builds the binding only when all
 * three are present. The root is kept as the FrameLayout that getRoot returns.
 */
package com.torritor.cyvezo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of fragment_information_list: the pull-to-refresh notice list with a
 * loading indicator over it.
 */
public final class FragmentInformationListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentInformationListBinding(FrameLayout rootView, SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInformationListBinding bind(@NonNull View rootView) {
        SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        // All three lookups run before this check, and one message covers any missing view, so the
        // exception does not say which id was absent.
        if (refreshLayout == null || recyclerView == null || progressBar == null) {
            throw new NullPointerException("Missing required view in fragment_information_list");
        }
        // The root must be a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        return new FragmentInformationListBinding((FrameLayout) rootView, refreshLayout, recyclerView, progressBar);
    }
}
