/*
 * Holds typed references to the purchased series list screen's views. The sort bar comes already
 * wrapped in its own SortButtonBinding, and the series grid is Compose content set into
 * composeView. The screen also has a refresh layout and a progress bar, and getRoot returns the
 * FrameLayout passed to bind.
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

/** View binding for fragment_purchased_series_list: the sort button bar, the grid in a refresh layout and a progress bar. */
public final class FragmentPurchasedSeriesListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A nested binding, so callers reach the sort button as buttonBinding.button.
     */
    @NonNull
    public final SortButtonBinding buttonBinding;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentPurchasedSeriesListBinding(@NonNull FrameLayout rootView, @NonNull SortButtonBinding buttonBinding,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ComposeView composeView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonBinding = buttonBinding;
        this.refreshLayout = refreshLayout;
        this.composeView = composeView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchasedSeriesListBinding bind(@NonNull View rootView) {
        // The view with id buttonBinding goes through SortButtonBinding.bind, which casts it to
        // LinearLayout and looks up its button, so that view must be the sort bar's LinearLayout
        // root. The root itself must be a FrameLayout.
        return new FragmentPurchasedSeriesListBinding(
                (FrameLayout) rootView,
                SortButtonBinding.bind(rootView.findViewById(R.id.buttonBinding)),
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.progressBar));
    }
}
