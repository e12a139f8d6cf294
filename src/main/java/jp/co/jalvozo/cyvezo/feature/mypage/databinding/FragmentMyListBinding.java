/*
 * Holds typed references to the my list screen's views, found once by bind. The filter chips and
 * the list are both ComposeViews that receive Compose content, alongside a refresh layout and a
 * progress bar. getRoot returns the FrameLayout passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/** View binding for fragment_my_list: the filter bar and the list inside a refresh layout, and a progress bar. */
public final class FragmentMyListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ComposeView filterView;
    /**
     * Typed as a ComposeView, so the list is drawn with Compose content rather than a RecyclerView
     * adapter.
     */
    @NonNull
    public final ComposeView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentMyListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ComposeView filterView, @NonNull ComposeView recyclerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout, or the cast throws. Children are found with findViewById and
     * passed on as returned, so each id must be present in the layout.
     */
    @NonNull
    public static FragmentMyListBinding bind(@NonNull View rootView) {
        return new FragmentMyListBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.filterView),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.progressBar));
    }
}
