/*
 * Holds typed references to the history screen's views, found once by bind from an inflated root.
 * The screen uses refreshLayout for pull-to-refresh, sets Compose content into scrollView and
 * listComposeView, and toggles progressBar. getRoot returns the FrameLayout passed to bind.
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

/** View binding for fragment_history: the filter bar (scrollView) and the list (listComposeView) inside a refresh layout, and a progress bar. */
public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ComposeView scrollView;
    @NonNull
    public final ComposeView listComposeView;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ComposeView scrollView, @NonNull ComposeView listComposeView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.listComposeView = listComposeView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout, or the cast throws ClassCastException. Each child is found
     * with findViewById and passed on as returned, so every id must exist in the layout for the
     * NonNull fields to hold.
     */
    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        return new FragmentHistoryBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.listComposeView),
                rootView.findViewById(R.id.progressBar));
    }
}
