/*
 * Binds the volume_index_item layout, a LinearLayout holding two TextViews. inflate builds the
 * views and passes them to bind, which checks both text views before the binding exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of volume_index_item: one row of a volume's table of contents, a title and the
 * page it starts at.
 */
public final class VolumeIndexItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;

    private VolumeIndexItemBinding(LinearLayout rootView, TextView titleText, TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolumeIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root. With true, inflate
        // would return the parent, which bind would then search and cast.
        View root = inflater.inflate(R.layout.volume_index_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolumeIndexItemBinding bind(@NonNull View rootView) {
        TextView titleText = rootView.findViewById(R.id.titleText);
        TextView detailText = rootView.findViewById(R.id.detailText);
        if (titleText == null || detailText == null) {
            throw new NullPointerException("Missing required view in volume_index_item");
        }
        // The cast comes after the null check. A missing text view is reported as a
        // NullPointerException, and a wrong root type as a ClassCastException.
        return new VolumeIndexItemBinding((LinearLayout) rootView, titleText, detailText);
    }
}
