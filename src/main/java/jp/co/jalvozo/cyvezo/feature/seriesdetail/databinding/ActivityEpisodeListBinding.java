/*
 * Holds the root FrameLayout and its list and progress views, each looked up once by id. Building
 * one goes through bind, because the constructor is private. bind fails at once when a required
 * child is missing, so every field is non-null afterwards.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of activity_episode_list: the episode list with a loading indicator over it.
 */
public final class ActivityEpisodeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    private ActivityEpisodeListBinding(FrameLayout rootView, RecyclerView recyclerView,
            ProgressBar progressBar) {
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
    public static ActivityEpisodeListBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        // A missing child throws here, at bind time, instead of leaving a null field to fail later
        // at first use.
        if (recyclerView == null || progressBar == null) {
            throw new NullPointerException("Missing required view in activity_episode_list");
        }
        // The cast requires the root of activity_episode_list to be a FrameLayout; any other root
        // type throws ClassCastException.
        return new ActivityEpisodeListBinding((FrameLayout) rootView, recyclerView, progressBar);
    }
}
