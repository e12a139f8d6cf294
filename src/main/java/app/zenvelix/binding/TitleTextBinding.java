/*
 * Binds a ConstraintLayout with two text views, titleText and subtitleText, found by id in that
 * order. The binding is built only if both are present; otherwise an exception names the first
 * absent id.
 */
package app.zenvelix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewIds;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Title comes before subtitle here, opposite to the field order, and bind passes its arguments
     * in this order.
     */
    private TitleTextBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        // id starts at zenvelixViewIdG, so a missing titleText is reported under that id. It
        // changes to zenvelixViewIdP only after titleText is found.
        int id = ZenvelixViewIds.zenvelixViewIdG;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdG);
        if (titleText != null) {
            id = ZenvelixViewIds.zenvelixViewIdP;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdP);
            if (subtitleText != null) {
                return new TitleTextBinding((ConstraintLayout) rootView, titleText, subtitleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
