/*
 * Wraps a layout whose root is itself the ComposeView; no child lookup is needed.
 */
package jp.co.jalvozo.cyvezo.feature.ranking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding for ranking_fragment, whose root is the compose view of the ranking list. */
public final class RankingFragmentBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;
    @NonNull
    public final ComposeView composeView;

    private RankingFragmentBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
        // composeView and rootView are the same object.
        this.composeView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingFragmentBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a ComposeView.
        return new RankingFragmentBinding((ComposeView) rootView);
    }
}
