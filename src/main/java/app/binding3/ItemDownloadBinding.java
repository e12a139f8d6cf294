/*
 * View binding for one download row. bind finds seven child views plus the root of an included
 * progress layout, binds that layout through ItemDownloadProgressBinding, and stores all of them
 * in final fields. Its require helper is shared with that nested binding.
 */
package app.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of item_download: one downloaded magazine in the downloads list.
 */
public final class ItemDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox selectionCheckBox;
    @NonNull
    public final ImageView thumbnailImageView;
    @NonNull
    public final View closedMagazineThumbnailMask;
    @NonNull
    public final TextView closedMagazineTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView detailTextView;
    @NonNull
    public final ItemDownloadProgressBinding progressBinding;

    private ItemDownloadBinding(LinearLayout rootView, CheckBox selectionCheckBox,
            ImageView thumbnailImageView, View closedMagazineThumbnailMask,
            TextView closedMagazineTextView, TextView titleTextView, TextView statusTextView,
            TextView detailTextView, ItemDownloadProgressBinding progressBinding) {
        this.rootView = rootView;
        this.selectionCheckBox = selectionCheckBox;
        this.thumbnailImageView = thumbnailImageView;
        this.closedMagazineThumbnailMask = closedMagazineThumbnailMask;
        this.closedMagazineTextView = closedMagazineTextView;
        this.titleTextView = titleTextView;
        this.statusTextView = statusTextView;
        this.detailTextView = detailTextView;
        this.progressBinding = progressBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first missing id in this order is the one
        // reported. The nested progress binding is built only after all seven direct views are
        // found.
        return new ItemDownloadBinding((LinearLayout) rootView,
                require(rootView, R.id.selection_check_box),
                require(rootView, R.id.thumbnail_image_view),
                require(rootView, R.id.closed_magazine_thumbnail_mask),
                require(rootView, R.id.closed_magazine_text_view),
                require(rootView, R.id.title_text_view),
                require(rootView, R.id.status_text_view),
                require(rootView, R.id.detail_text_view),
                ItemDownloadProgressBinding.bind(require(rootView, R.id.progress_binding)));
    }

    /**
     * The element type is inferred from the parameter the result is passed to. A view of the wrong
     * class therefore fails with ClassCastException in the caller, not here.
     */
    static <T extends View> T require(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name of the id, so the message
            // points at the exact missing view.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
