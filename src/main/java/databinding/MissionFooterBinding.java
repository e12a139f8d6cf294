/*
 * Binds an inflated mission footer, holding its root and the one required text view that carries
 * the notes.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mission.R;

/**
 * View binding of mission_footer: the notes under the mission list, whose ticket link text is
 * made clickable by MissionFooterItem.
 */
public final class MissionFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView attentionDescription;

    private MissionFooterBinding(@NonNull View rootView, @NonNull TextView attentionDescription) {
        this.rootView = rootView;
        this.attentionDescription = attentionDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionFooterBinding bind(@NonNull View view) {
        // The id is kept in a variable so the error can name the missing view by its full resource
        // name, in the package:type/entry form that getResourceName returns.
        int id = R.id.attentionDescription;
        TextView attentionDescription = ViewBindings.findChildViewById(view, id);
        if (attentionDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new MissionFooterBinding(view, attentionDescription);
    }
}
