/*
 * Holds typed references to the recommended screen's list and progress bar, found once by bind.
 * getRoot returns the FrameLayout passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/** View binding for fragment_recommended: the recommended series list and its progress bar. */
public final class FragmentRecommendedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A ContentLoadingProgressBar, whose show and hide apply minimum delays, so a quick load may
     * never show the bar.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    private FragmentRecommendedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendedBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws. Both ids must exist, since
        // findViewById results are stored unchecked.
        return new FragmentRecommendedBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.progressBar));
    }
}
