package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.top.R;

/**
 * Binding of two_line_horizontal_list_series: a series thumbnail with its title, short text and
 * free chip (the home's recommended, ticket and completed rows).
 */
public final class TwoLineHorizontalListSeriesBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView thumbnailImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView freeChip;

    private TwoLineHorizontalListSeriesBinding(@NonNull View rootView, @NonNull ImageView thumbnailImageView,
                                               @NonNull TextView titleTextView, @NonNull TextView priceTextView,
                                               @NonNull TextView freeChip) {
        this.rootView = rootView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleTextView = titleTextView;
        this.priceTextView = priceTextView;
        this.freeChip = freeChip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineHorizontalListSeriesBinding bind(@NonNull View rootView) {
        int id = R.id.thumbnailImageView;
        ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleTextView;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.priceTextView;
        TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
        if (priceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.freeChip;
        TextView freeChip = ViewBindings.findChildViewById(rootView, id);
        if (freeChip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TwoLineHorizontalListSeriesBinding(rootView, thumbnailImageView, titleTextView, priceTextView, freeChip);
    }
}
