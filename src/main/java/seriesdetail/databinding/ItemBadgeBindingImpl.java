/*
 * Implements the badge binding. Setters store a value, set a dirty bit (1 for visible, 2 for item)
 * and request a rebind, and n later applies only the effects whose bits are set. The constructor
 * seeds bit 4 through E, so the first pass also installs the click listener, which later passes
 * skip unless E runs again. A click on the root reaches onCallbackClick, which calls hide on the
 * current item. The item's isVisible result shows or hides the whole root, and the visible flag
 * goes to bindClipToOutline on the icon.
 */
package seriesdetail.databinding;

import app.di.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailBr;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.VisibilityControl;

public class ItemBadgeBindingImpl extends ItemBadgeBinding implements ClickCallback.Listener {

    /**
     * Built once from this binding, as its ClickCallback.Listener, with id 1.
     */
    private final View.OnClickListener mClickListener;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ItemBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBadgeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The view array holds the root layout at index 0 and the icon at index 1.
        super(component, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.d0(root);
        // Created before E so that the listener exists when the initial bit 4 makes n attach it to
        // the root.
        this.mClickListener = new ClickCallback(this, 1);
        this.E();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, leaving only bit 4. Every mask in n contains
            // that bit, so the next pass reapplies all three effects.
            this.mDirtyFlags = 4L;
        }
        U();
    }

    @Override
    protected boolean L(int index, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        VisibilityControl item = this.item;
        if (item != null)
            item.hide();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        e(SeriesDetailBr.visible);
        super.U();
    }

    @Override
    protected void n() {
        long flags;
        boolean visible;
        int visibility;
        // Stays false when the item is null, so a missing item hides the root.
        boolean itemVisible = false;

        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        visible = this.visible;
        VisibilityControl item = this.item;
        // Bit 2 (item changed) or bit 4 (initial pass) selects the branch that reads the item.
        long itemFlags = flags & 0x6;

        if (itemFlags != 0) {
            if (item != null) {
                itemVisible = item.isVisible();
            }
            if (itemFlags != 0) {
                if (itemVisible) {
                    flags |= 0x10L;
                } else {
                    flags |= 0x8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, an item whose isVisible returns
            // false gives 8, and the root is removed from layout.
            visibility = itemVisible ? 0 : 8;
        } else {
            // This value is never applied, because the 0x6 check below fails as well.
            visibility = 0;
        }

        // Runs for bit 1 or bit 4. For example, setVisible(true) alone gives flags 1, and only
        // this clip call runs.
        if ((flags & 0x5) != 0)
            BindingAdapters.bindClipToOutline(this.iconView, visible);

        // Only the initial bit reaches here, so the listener is attached once per E.
        if ((flags & 0x4) != 0)
            this.rootLayout.setOnClickListener(this.mClickListener);

        if ((flags & 0x6) != 0)
            this.rootLayout.setVisibility(visibility);
    }

    @Override
    public void setItem(@Nullable VisibilityControl item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.e(SeriesDetailBr.item);
        super.U();
    }

}
