/*
 * Keeps a settings row's title, description and click listener in step with the values set on it.
 * Each setter stores its value, marks one dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock, then updates only the views whose own bit, or the
 * full-rebind bit, is set. The constructor maps the three tagged views, attaches the binding to
 * the root and schedules the first full pass.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;

/**
 * Binds view_settings_item_and_description: slot 0 the clickable root, 1 the title, 2 the
 * description. A row without a description hides the description view.
 */
public class ViewSettingsItemAndDescriptionBinding extends DescriptionItemBinding {
  /**
   * Bit 1 title, bit 2 description, bit 4 listener, bit 8 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ViewSettingsItemAndDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's three tagged views into an array in slot order, which the
    // private constructor then reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ViewSettingsItemAndDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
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
  public void setTitle(@Nullable CharSequence title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable CharSequence description) {
    this.mDescription = description;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((CharSequence) variable);
    } else if (BR.description == variableId) {
      setDescription((CharSequence) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
    // afresh and gets another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Each mask is one variable's bit plus the full-rebind bit 8. After setDescription alone the
    // flags are 2, so 2 & 9 and 2 & 12 are 0 and only the description is rebound.
    if ((dirtyFlags & 9L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, mTitle);
    }
    if ((dirtyFlags & 10L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, mDescription);
      // Only null hides the view; an empty but non-null description still leaves it visible.
      this.descriptionView.setVisibility(mDescription == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 12L) != 0) {
      getRoot().setOnClickListener(mOnClickListener);
    }
  }
}
