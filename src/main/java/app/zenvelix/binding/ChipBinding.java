/*
 * Wraps a layout whose root is a single Chip. inflate builds it from zenvelixChip and passes it to
 * bind, which null-checks and casts it without any child lookups.
 */
package app.zenvelix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixStringIds;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLayoutIds;

public final class ChipBinding implements ViewBinding {
    @NonNull
    private final Chip root;

    private ChipBinding(@NonNull Chip root) {
        this.root = root;
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if rootView is not a Chip.
        return new ChipBinding((Chip) rootView);
    }

    @NonNull
    public static ChipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params. The view
        // is added below only on request, which needs a non-null parent.
        View root = inflater.inflate(ZenvelixLayoutIds.zenvelixChip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return root;
    }
}
