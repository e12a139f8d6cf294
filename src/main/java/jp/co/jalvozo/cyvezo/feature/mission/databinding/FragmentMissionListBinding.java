/*
 * Holds typed references to the views of the mission list layout, looked up once by bind. bind
 * checks each required child in a fixed order and builds the binding only when all six are found.
 * getRoot returns the view that was passed to bind, held as a CoordinatorLayout.
 */
package jp.co.jalvozo.cyvezo.feature.mission.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.jalvozo.cyvezo.feature.mission.R;
import jp.co.jalvozo.cyvezo.view.mission.LoadingContentLayout;
import jp.co.jalvozo.cyvezo.view.mission.MissionIndicatorView;

/**
 * View binding of fragment_mission_list: the progress header (label, step indicator, count of
 * bonuses ready to receive, splash animation) over the mission list.
 */
public final class FragmentMissionListBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout because bind casts the view it is given to that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LoadingContentLayout groupArea;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView missionCount;
    @NonNull
    public final MissionIndicatorView progressBar;
    @NonNull
    public final LottieAnimationView splashBonus;

    /**
     * Private, so a binding only comes out of bind with every view present.
     */
    private FragmentMissionListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView countText,
            @NonNull LoadingContentLayout groupArea, @NonNull RecyclerView itemList, @NonNull TextView missionCount,
            @NonNull MissionIndicatorView progressBar, @NonNull LottieAnimationView splashBonus) {
        this.rootView = rootView;
        this.countText = countText;
        this.groupArea = groupArea;
        this.itemList = itemList;
        this.missionCount = missionCount;
        this.progressBar = progressBar;
        this.splashBonus = splashBonus;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup first records its id in id, so when a child is missing, the exception names the
     * first id that was not found.
     */
    @NonNull
    public static FragmentMissionListBinding bind(@NonNull View view) {
        int id = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(view, id);
        if (countText != null) {
            id = R.id.groupArea;
            LoadingContentLayout groupArea = ViewBindings.findChildViewById(view, id);
            if (groupArea != null) {
                id = R.id.itemList;
                RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                if (itemList != null) {
                    id = R.id.missionCount;
                    TextView missionCount = ViewBindings.findChildViewById(view, id);
                    if (missionCount != null) {
                        id = R.id.progressBar;
                        MissionIndicatorView progressBar = ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.splashBonus;
                            LottieAnimationView splashBonus = ViewBindings.findChildViewById(view, id);
                            if (splashBonus != null) {
                                // The cast fails with a ClassCastException if the given root is
                                // not a CoordinatorLayout.
                                return new FragmentMissionListBinding((CoordinatorLayout) view, countText, groupArea,
                                        itemList, missionCount, progressBar, splashBonus);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name, not the raw int, goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
