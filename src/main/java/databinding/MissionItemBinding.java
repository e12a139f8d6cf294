/*
 * Builds a binding for one mission row, either by inflating mission_item or by wrapping a view
 * that is already inflated. bind resolves nine required child views in a fixed order. It either
 * returns a binding holding all of them or throws naming the first one missing. inflate always
 * ends in bind, so both paths apply the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mission.R;

/**
 * View binding of mission_item: one mission row (label, reward icon and value, try / receive
 * buttons, not-achieved and received marks, and the overlay that greys a received row).
 */
public final class MissionItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView alreadyReceivedBonusCheckIcon;
    @NonNull
    public final TextView alreadyReceivedBonusText;
    @NonNull
    public final ImageView bonusItemIcon;
    @NonNull
    public final TextView bonusItemValueText;
    @NonNull
    public final View foregroundOverlay;
    @NonNull
    public final TextView missionLabel;
    @NonNull
    public final TextView notAchievedMissionText;
    @NonNull
    public final Button receiveBonusButton;
    @NonNull
    public final Button tryMissionButton;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private MissionItemBinding(@NonNull View rootView, @NonNull ImageView alreadyReceivedBonusCheckIcon,
            @NonNull TextView alreadyReceivedBonusText, @NonNull ImageView bonusItemIcon,
            @NonNull TextView bonusItemValueText, @NonNull View foregroundOverlay, @NonNull TextView missionLabel,
            @NonNull TextView notAchievedMissionText, @NonNull Button receiveBonusButton,
            @NonNull Button tryMissionButton) {
        this.rootView = rootView;
        this.alreadyReceivedBonusCheckIcon = alreadyReceivedBonusCheckIcon;
        this.alreadyReceivedBonusText = alreadyReceivedBonusText;
        this.bonusItemIcon = bonusItemIcon;
        this.bonusItemValueText = bonusItemValueText;
        this.foregroundOverlay = foregroundOverlay;
        this.missionLabel = missionLabel;
        this.notAchievedMissionText = notAchievedMissionText;
        this.receiveBonusButton = receiveBonusButton;
        this.tryMissionButton = tryMissionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the row root rather than the parent. The row is added only
        // when attachToParent is true and a parent is given, so a null parent with attach
        // requested just yields an unattached row.
        View root = inflater.inflate(R.layout.mission_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissionItemBinding bind(@NonNull View view) {
        // id always holds the id being looked up. When a lookup returns null and control falls out
        // of the nesting, the throw below reports exactly that view. For example, if bonusItemIcon
        // is missing, the first two lookups pass and the message names bonusItemIcon, never a view
        // after it.
        int id = R.id.alreadyReceivedBonusCheckIcon;
        ImageView checkIcon = ViewBindings.findChildViewById(view, id);
        // Each found view opens the next lookup, so nothing after a missing view is searched.
        if (checkIcon != null) {
            id = R.id.alreadyReceivedBonusText;
            TextView receivedText = ViewBindings.findChildViewById(view, id);
            if (receivedText != null) {
                id = R.id.bonusItemIcon;
                ImageView icon = ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.bonusItemValueText;
                    TextView valueText = ViewBindings.findChildViewById(view, id);
                    if (valueText != null) {
                        id = R.id.foregroundOverlay;
                        View overlay = ViewBindings.findChildViewById(view, id);
                        if (overlay != null) {
                            id = R.id.missionLabel;
                            TextView label = ViewBindings.findChildViewById(view, id);
                            if (label != null) {
                                id = R.id.notAchievedMissionText;
                                TextView notAchieved = ViewBindings.findChildViewById(view, id);
                                if (notAchieved != null) {
                                    id = R.id.receiveBonusButton;
                                    Button receive = ViewBindings.findChildViewById(view, id);
                                    if (receive != null) {
                                        id = R.id.tryMissionButton;
                                        Button tryButton = ViewBindings.findChildViewById(view, id);
                                        if (tryButton != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // arguments follow the same order as the lookups and
                                            // the fields.
                                            return new MissionItemBinding(view, checkIcon, receivedText, icon,
                                                    valueText, overlay, label, notAchieved, receive, tryButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name for the message. The root's own
        // id is never checked, because findChildViewById searches only below view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
