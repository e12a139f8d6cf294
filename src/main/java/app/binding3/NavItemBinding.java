/*
 * Binds a BannerModel and a click listener onto a navigation item. The icon gets the item's image
 * URL and alt text, the FrameLayout gets the listener, and the icon is clipped to its outline.
 * Each setter stores its value, sets a dirty bit and requests a rebind, and executeBindings
 * applies only the groups whose bits are set. Bit 0x1 marks the item, 0x2 the listener and 0x4 a
 * full invalidate.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.BR;
import app.binding.ImageBindingAdapters;
import app.catalog.BannerModel;
import app.di.BindingAdapters;

public class NavItemBinding extends ActionItemBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  @NonNull
  private final FrameLayout frame;

  private long dirtyFlags = -1L;

  public NavItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: 0 is the ConstraintLayout root, 1 the icon and 2 the frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private NavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
    this.frame = (FrameLayout) bindings[2];
    this.frame.setTag(null);
    this.container.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BannerModel item = mItem;
    java.lang.String itemAlt = null;
    View.OnClickListener clickListener = mClickListener;
    java.lang.String itemImageUrl = null;

    // 0x5 means the item changed or everything is invalid. A null item leaves the alt text and URL
    // null, which clears the content description and passes null to the image loader.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
          // read item.alt
          itemAlt = item.getAlt();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The listener goes on the frame, not on the container.
      this.frame.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The content description is set only when getBuildSdkInt() reports at least 4.
      if(getBuildSdkInt() >= 4) {
        this.icon.setContentDescription(itemAlt);
      }
      ImageBindingAdapters.loadImageUrl(this.icon, itemImageUrl);
    }
    // Only a full invalidate reaches this branch, so clipping is applied after construction or
    // invalidateAll, not on each item change. Example: setAction alone gives flags 0x1, and 0x1 &
    // 0x4 is zero.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.bindClipToOutline(this.icon, true);
    }
  }
  @Override
  public void setAction(@Nullable BannerModel item) {
    this.mItem = item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller that this layout has no such variable.
    if (BR.action == variableId) {
      setAction((BannerModel) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
