/*
 * Wraps an inflated mission group view and keeps typed references to its title text, its deadline
 * text and the container for its mission rows. bind finds these once, and the caller then fills
 * groupName and groupExpiry and adds rows to missionRows. getRoot returns the same view that was
 * passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mission.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mission.R;

/**
 * View binding of mission_group: a mission group's title and deadline over the rows of its
 * missions.
 */
public final class MissionGroupBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final TextView groupExpiry;
    @NonNull
    public final LinearLayout missionRows;

    private MissionGroupBinding(@NonNull View rootView, @NonNull TextView groupName, @NonNull TextView groupExpiry,
            @NonNull LinearLayout missionRows) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.groupExpiry = groupExpiry;
        this.missionRows = missionRows;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionGroupBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so a failure names the view that is missing. If
        // groupName is found but groupExpiry is not, the message names groupExpiry and missionRows
        // is never looked up.
        int id = R.id.groupName;
        TextView groupName = ViewBindings.findChildViewById(view, id);
        if (groupName != null) {
            id = R.id.groupExpiry;
            TextView groupExpiry = ViewBindings.findChildViewById(view, id);
            if (groupExpiry != null) {
                id = R.id.missionRows;
                LinearLayout missionRows = ViewBindings.findChildViewById(view, id);
                if (missionRows != null) {
                    return new MissionGroupBinding(view, groupName, groupExpiry, missionRows);
                }
            }
        }
        // Reached only when one of the three lookups returned null, so a binding is never built
        // with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
