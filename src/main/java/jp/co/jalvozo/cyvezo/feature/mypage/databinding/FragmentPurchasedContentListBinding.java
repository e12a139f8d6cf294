/*
 * Holds typed references to a purchased content list screen's views, found once by bind. Callers
 * feed recyclerView an adapter, use refreshLayout for pull-to-refresh, and switch contentLayout
 * and progressBar between states. getRoot returns the FrameLayout passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/** View binding for fragment_purchased_content_list: a list in a refresh layout, an empty message and a progress bar. */
public final class FragmentPurchasedContentListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed only as View, so any view type with the contentLayout id fits, and callers can only
     * use plain View methods such as visibility on it.
     */
    @NonNull
    public final View contentLayout;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentPurchasedContentListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull View contentLayout, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchasedContentListBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws ClassCastException. Each id must
        // exist in the layout, since findViewById results are stored unchecked in NonNull fields.
        return new FragmentPurchasedContentListBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.progressBar));
    }
}
