/*
 * Binds activity_volume_detail, whose root and list are both RecyclerViews; bind finds the list by
 * id and keeps it together with the root.
 */
package jp.co.jalvozo.cyvezo.feature.volume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of activity_volume_detail: the volume detail screen is one list, its root.
 */
public final class ActivityVolumeDetailBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; instances are built only by bind.
     */
    private ActivityVolumeDetailBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVolumeDetailBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, a missing list throws with the layout's name rather than the
        // view id.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view in activity_volume_detail");
        }
        // The cast requires the layout's root to be a RecyclerView; otherwise bind throws
        // ClassCastException.
        return new ActivityVolumeDetailBinding((RecyclerView) rootView, recyclerView);
    }
}
