/*
 * Binds a layout whose only view is a ZenvelixEpisodeView, checking it for null and casting it,
 * with no child lookups.
 */
package app.zenvelix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixEpisodeView;

/**
 * The layout is a lone ZenvelixEpisodeView, so root and episodeView always refer to the same
 * object.
 */
public final class EpisodeViewBinding implements ViewBinding {
    @NonNull
    private final ZenvelixEpisodeView root;

    @NonNull
    public final ZenvelixEpisodeView episodeView;

    private EpisodeViewBinding(@NonNull ZenvelixEpisodeView root, @NonNull ZenvelixEpisodeView episodeView) {
        this.root = root;
        this.episodeView = episodeView;
    }

    @NonNull
    public static EpisodeViewBinding bind(@NonNull View rootView) {
        // A null rootView fails here with its argument name rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A rootView of any other type throws ClassCastException here.
        ZenvelixEpisodeView episodeView2 = (ZenvelixEpisodeView) rootView;
        return new EpisodeViewBinding(episodeView2, episodeView2);
    }

    @Override
    @NonNull
    public ZenvelixEpisodeView getRoot() {
        // Returns the custom view type rather than View, so callers need no cast.
        return root;
    }
}
