/*
 * View binding for a series row. bind finds the thumbnail and three text views under a
 * LinearLayout root and keeps them in final fields.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of series_list_item: a series row with its thumbnail, title, author and episodes.
 */
public final class SeriesListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView episodesText;

    private SeriesListItemBinding(LinearLayout rootView, ImageView thumbnailImage, TextView titleText,
            TextView authorText, TextView episodesText) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.episodesText = episodesText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesListItemBinding bind(@NonNull View rootView) {
        ImageView thumbnailImage = rootView.findViewById(R.id.thumbnail_image);
        TextView titleText = rootView.findViewById(R.id.title_text);
        TextView authorText = rootView.findViewById(R.id.author_text);
        TextView episodesText = rootView.findViewById(R.id.episodes_text);
        // All four lookups run before this single check, so the message does not say which view
        // was missing.
        if (thumbnailImage == null || titleText == null || authorText == null || episodesText == null) {
            throw new NullPointerException("Missing required view in series_list_item");
        }
        // A root that is not a LinearLayout throws ClassCastException here, after the child
        // lookups have already succeeded.
        return new SeriesListItemBinding((LinearLayout) rootView, thumbnailImage, titleText, authorText, episodesText);
    }
}
