/*
 * Binds a ContentItem into a title card. setItem stores the item, sets dirty bit 1 and requests a
 * rebind. executeBindings reads the item's title, key, image template and new flag and pushes them
 * into the text views, the icon and the included NewBadgeBinding, then runs the badge's own
 * bindings. invalidateAll sets bit 2, which also triggers one-off setup of badge visibility and
 * icon outline clipping. It invalidates the included badge as well, and the badge's pending work
 * counts as pending here.
 */
package app.binding3;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBindingAdapters;
import app.comic.ContentItem;
import app.di.BindingAdapters;
import app.BindingFlags;
import app.IdRes2;
import app.LayoutRes;
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate;

public class TitleCardBindingImpl extends TitleCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mCardLayout;
    @Nullable
    private final NewBadgeBinding mBadge;

    static {
        // There are six slots: 0 is the root ConstraintLayout, 1 to 3 are the icon, subtitle and
        // title views, 4 is the included badge layout placed under the root, and 5 is the frame
        // found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"badge_new_triangle"}, new int[]{4}, new int[]{LayoutRes.badge_new_triangle});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdRes2.title_card_frame, 5);
    }

    public TitleCardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TitleCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (TextView) objArr[2], (FrameLayout) objArr[5], (ImageView) objArr[1]);
        this.titleView.setTag(null);
        this.mCardLayout = (ConstraintLayout) objArr[0];
        this.mCardLayout.setTag(null);
        this.mBadge = (NewBadgeBinding) objArr[4];
        setContainedBinding(this.mBadge);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        // The initial invalidate sets bit 2, so the first pass applies the constant badge and
        // clipping setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included badge can have pending work of its own even when this binding's flags are
        // clear.
        if (mBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        mBadge.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable ContentItem contentItem) {
        this.item = contentItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFlags.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        boolean z;
        String str2;
        ImageUriTemplate imageUriTemplate;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentItem contentItem = this.item;
        long j2 = j & 3;
        // A missing item, or no relevant dirty bit, gives null texts, no image template and a
        // false new flag. When bit 1 or 2 is set and the item is null, these values clear the
        // views.
        if (j2 == 0 || contentItem == null) {
            imageUriTemplate = null;
            str2 = null;
            z = false;
            str = null;
        } else {
            str2 = contentItem.getTitle();
            z = contentItem.isNew();
            imageUriTemplate = contentItem.getImageTemplate();
            str = contentItem.getKey();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
            this.mBadge.setNew(z);
            TextViewBindingAdapter.setText(this.subtitleView, str2);
            ImageBindingAdapters.loadImageUriTemplate(this.iconView, imageUriTemplate);
        }
        // Bit 2 comes only from invalidateAll, so the badge is made visible and the icon clipped
        // on a full rebind, not on each setItem.
        if ((j & 2) != 0) {
            this.mBadge.setVisible(true);
            BindingAdapters.bindClipToOutline(this.iconView, true);
        }
        // Runs last so the badge applies, in this same pass, the new flag it was given above.
        ViewDataBinding.executeBindingsOn(this.mBadge);
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // Any other id returns false without changing the item.
      setItem((ContentItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
