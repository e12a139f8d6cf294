/*
 * Binds a header layout: a ConstraintLayout holding title, subtitle, date and author texts plus a
 * thumbnail image. bind resolves the five children in the order title, subtitle, date, thumbnail,
 * author and throws NullPointerException for the first id it cannot find, so a layout missing
 * several views reports only the earliest in that order. The constructor takes the views in
 * alphabetical order, not the order bind finds them, so arguments must be matched by name when
 * editing.
 */
package ui.top;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvozo.cyvezo.feature.top.TopResourceIds;

public final class TopHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All five child fields are non-null once bind returns, since each lookup throws before
     * construction if its view is absent.
     */
    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView titleText;

    private TopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText,
                             @NonNull TextView dateText, @NonNull TextView subtitleText,
                             @NonNull ShapeableImageView thumbnail, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so each exception message resolves the name of the
        // view that was just searched for.
        int id = TopResourceIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.dateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.thumbnail;
        ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.authorText;
        TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (authorText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Arguments follow the constructor's order, not the lookup order above; swapping two
        // TextView arguments would compile but bind the wrong views.
        return new TopHeaderBinding((ConstraintLayout) rootView, authorText, dateText, subtitleText, thumbnail, titleText);
    }
}
