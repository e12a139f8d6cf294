/*
 * Binds a layout made of a lone ChipGroup and exposes it both through getRoot and through the
 * public chipGroup field.
 */
package app.zenvelix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBinding implements ViewBinding {
    @NonNull
    private final ChipGroup root;

    @NonNull
    public final ChipGroup chipGroup;

    private ChipGroupBinding(@NonNull ChipGroup root, @NonNull ChipGroup chipGroup) {
        this.root = root;
        this.chipGroup = chipGroup;
    }

    @NonNull
    public static ChipGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ChipGroup chipGroup = (ChipGroup) rootView;
        // The same view fills both slots, so chipGroup and root are always one object. A rootView
        // that is not a ChipGroup fails the cast above.
        return new ChipGroupBinding(chipGroup, chipGroup);
    }

    @Override
    @NonNull
    public ChipGroup getRoot() {
        return root;
    }
}
