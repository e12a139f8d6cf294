/*
 * View binding for the home screen's layout: bind looks up the three views once, and callers then
 * reach them through the public fields and reach the root through getRoot.
 */
package jp.co.jalvozo.cyvezo.feature.top.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import top.R;

/** View binding for fragment_top: the home list inside a refresh layout, and a progress bar. */
public final class FragmentTopBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The constructor is private, so bind is the only way to create one.
     */
    private FragmentTopBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar progressBar) {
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
    public static FragmentTopBinding bind(@NonNull View rootView) {
        // The root view must be a FrameLayout for the cast to succeed. Each child is then found by
        // its top.R id beneath that root.
        return new FragmentTopBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.progressBar));
    }
}
