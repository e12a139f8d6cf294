/*
 * Binds a layout whose root is itself a Chip and holds no child references. inflate creates the
 * view from CampaignLayoutIds.campaignChip and hands it to bind, which only checks for null and
 * casts the root.
 */
package ui.campaign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import jp.co.jalvozo.cyvezo.feature.campaign.CampaignLayoutIds;

public final class CampaignChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private CampaignChipBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignChipBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        int layoutId = CampaignLayoutIds.campaignChip;
        // Inflating with attachToRoot false still lets the parent supply layout params; attaching
        // is done by hand below.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CampaignChipBinding((Chip) rootView);
    }
}
