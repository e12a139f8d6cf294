/*
 * Binds a header row whose ConstraintLayout root holds an icon and two text views. bind finds
 * title, icon and count in turn and builds the binding only when all three exist.
 */
package app.zenvelix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewIds;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    /**
     * Parameters run title, icon, count, unlike the field order, and bind passes them in this
     * order.
     */
    private ItemHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull ImageView icon,
            @NonNull TextView count) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.count = count;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If title is found but icon is not, it ends at
        // zenvelixViewIdE and the message names that id.
        int id = ZenvelixViewIds.zenvelixViewIdA;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdA);
        if (title != null) {
            id = ZenvelixViewIds.zenvelixViewIdE;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdE);
            if (icon != null) {
                id = ZenvelixViewIds.zenvelixViewIdU;
                TextView count = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdU);
                if (count != null) {
                    // The root cast happens only after the lookups succeed, so a root that is not
                    // a ConstraintLayout but has all three children throws ClassCastException
                    // here.
                    return new ItemHeaderBinding((ConstraintLayout) rootView, title, icon, count);
                }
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
