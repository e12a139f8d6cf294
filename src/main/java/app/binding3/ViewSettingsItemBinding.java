/*
 * Keeps a settings row's label and badge in step with the values set on it. Setters store the
 * value, mark a dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the lock and redraws only the label, only the badge, or both after a full invalidation. The
 * constructor maps the three tagged views, attaches the binding to the root and schedules the
 * first pass.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.comic.BadgeState;

/**
 * Binds view_settings_item: slot 0 the root, 1 the label, 2 the badge. The badge shows its short
 * label while the BadgeState is visible, and is hidden without one.
 */
public class ViewSettingsItemBinding extends ItemBinding {
  /**
   * Bit 1 label, bit 2 badge, bit 4 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ViewSettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ViewSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.labelView.setTag(null);
    this.badgeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is in both masks of executeBindings (5 and 6), so a full invalidation redraws the
      // label and the badge alike.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setLabel(@Nullable CharSequence label) {
    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public void setBadge(@Nullable BadgeState badge) {
    this.mBadge = badge;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.badge);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.label == variableId) {
      setLabel((CharSequence) variable);
    } else if (BR.badge == variableId) {
      setBadge((BadgeState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no field change ever asks for a rebind; only the setters do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 5L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, mLabel);
    }
    if ((dirtyFlags & 6L) != 0) {
      BadgeState badge = mBadge;
      // A null badge counts as hidden, so getShortLabel is reached only for a non-null badge whose
      // isVisible is true. Otherwise the text is cleared and the view is GONE.
      boolean visible = badge != null && badge.isVisible();
      TextViewBindingAdapter.setText(this.badgeView,
          visible ? badge.getShortLabel(getRoot().getContext()) : null);
      this.badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
