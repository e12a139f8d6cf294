/*
 * Applies two click listeners to an action row: one to the icon image and one to the action
 * button. Each setter stores its listener, sets a dirty bit (0x1 action, 0x2 icon) under the lock
 * and requests a rebind. invalidateAll sets 0x4 so that the next executeBindings reapplies both.
 * The title, subtitle and root layout receive no bound values here.
 */
package premium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.jalvozo.cyvezo.feature.premium.BR;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumViewIds;

public class PremiumActionButtonBindingImpl extends PremiumActionButtonBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        // Title and subtitle carry view ids but no binding tags, so this map tells mapBindings to
        // place them in slots 3 and 4.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(PremiumViewIds.subtitleText, 3);
        SPARSE_VIEW_IDS.put(PremiumViewIds.titleText, 4);
    }

    private long dirtyFlags = -1;

    public PremiumActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private PremiumActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                           Object[] bindings) {
        // Slot order: 0 root, 1 action button, 2 icon, 3 subtitle, 4 title.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (TextView) bindings[3], (MaterialButton) bindings[1]);
        // Only the views located by tag get their tags cleared; the two views found by id are left
        // alone.
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation sets 0x4, which both listener masks in executeBindings include.
            this.dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setIconClickListener(@Nullable View.OnClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.iconClickListener);
        super.requestRebind();
    }

    @Override
    public void setActionClickListener(@Nullable View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.actionClickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.iconClickListener == variableId) {
            setIconClickListener((View.OnClickListener) variable);
        } else if (BR.actionClickListener == variableId) {
            setActionClickListener((View.OnClickListener) variable);
        } else {
            // Returns false for ids this binding does not declare.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingField) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a listener set while binding
            // marks a new pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener actionClickListener = this.actionClickListener;
        View.OnClickListener iconClickListener = this.iconClickListener;

        long dirtyFlags_0x5 = dirtyFlags & 0x5L;
        // 0x6 means icon or full invalidation. For example, setIconClickListener alone leaves 0x2,
        // so only the icon listener is reapplied and the action button keeps its current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconImage.setOnClickListener(iconClickListener);
        }
        if (dirtyFlags_0x5 != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
    }
}
