package ui.campaign;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * View binding of campaign_chip_group: the root is the ChipGroup that holds one chip per choice.
 */
public final class CampaignChipGroupBinding implements ViewBinding {
    @NonNull
    private final ChipGroup rootView;

    private CampaignChipGroupBinding(@NonNull ChipGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ChipGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignChipGroupBinding bind(@NonNull View rootView) {
        return new CampaignChipGroupBinding((ChipGroup) rootView);
    }
}
