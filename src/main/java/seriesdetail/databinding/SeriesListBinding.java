/*
 * Binds the series list layout by id: bind finds the recycler view and progress bar under the
 * given root, casts the root to a FrameLayout and returns them as typed fields. If an id is
 * absent, it stops at the first missing one and throws a NullPointerException naming that id's
 * resource. A root of another type throws ClassCastException at the final cast.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewIds;

public final class SeriesListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progressBar;

    private SeriesListBinding(@NonNull FrameLayout root, @NonNull RecyclerView list,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.list = list;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeriesListBinding bind(@NonNull View rootView) {
        // Tracks the id last looked up so the failure message names the view that was not found.
        int id;
        missingId: {
            id = SeriesDetailViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new SeriesListBinding((FrameLayout) rootView, list, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
