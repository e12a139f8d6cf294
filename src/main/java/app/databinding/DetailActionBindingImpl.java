/*
 * Implements the detail action row binding. Each setter stores its value, ORs in its own dirty
 * bit, notifies observers and requests a rebind; executeBindings later writes only the changed
 * values to the button, icon, title and subtitle. dirtyFlags is shared between the setters and the
 * binding pass and is only touched under the object's lock. Each view's visibility flag follows
 * whether its value is present: a non-null listener, title or subtitle, or a non-zero icon
 * resource.
 */
package app.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.binding.ImageBindingAdapters;
import app.view.PropertyIds;
import app.binding2.ViewBindingAdapters;

public class DetailActionBindingImpl extends DetailActionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty bits: 0x1 buttonText, 0x2 iconRes, 0x4 title, 0x8 clickListener, 0x10 subtitle,
  // 0x20 invalidate all
  private long dirtyFlags = -1L;

  public DetailActionBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // mapBindings gathers five views, which the constructor reads as 0 root layout, 1 icon, 2
    // title, 3 subtitle, 4 action button.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
  }

  private DetailActionBindingImpl(DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0, (MaterialButton) bindingComponents[4], (ImageView) bindingComponents[1], (TextView) bindingComponents[3], (TextView) bindingComponents[2]);
    this.actionButton.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);

    // Replaces the initial -1 flags with just 0x20 and schedules the first pass, which then writes
    // every view because each mask includes 0x20.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setButtonText(@Nullable CharSequence buttonText) {
    this.buttonText = buttonText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(PropertyIds.buttonText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared in one locked step, so a setter that runs during the pass
      // sets a new bit and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CharSequence buttonTextVariable = buttonText;
    // iconRes is an int field, so before any setIconRes call it is 0 and the icon's flag is false.
    int iconResVariable = iconRes;
    CharSequence titleVariable = title;
    View.OnClickListener clickListenerVariable = clickListener;
    CharSequence subtitleVariable = subtitle;
    // subtitleVariable != null
    boolean subtitleVariableJavaLangObjectNull = false;
    // iconResVariable != 0
    boolean iconResVariableJavaLangObjectNull =
        (dirtyFlags & 0x22L) != 0 && iconResVariable != 0;
    // titleVariable != null
    boolean titleVariableJavaLangObjectNull =
        (dirtyFlags & 0x24L) != 0 && titleVariable != null;
    // clickListenerVariable != null
    boolean clickListenerVariableJavaLangObjectNull =
        (dirtyFlags & 0x28L) != 0 && clickListenerVariable != null;

    // Each mask pairs one value's bit with 0x20; for example, setSubtitle(null) gives flags 0x10,
    // 0x10 & 0x30 is non-zero, so the subtitle text is cleared and its flag is false, while the
    // other views are skipped.
    if ((dirtyFlags & 0x30L) != 0) {
      subtitleVariableJavaLangObjectNull = subtitleVariable != null;
    }

    if ((dirtyFlags & 0x28L) != 0) {
      this.actionButton.setOnClickListener(clickListenerVariable);
      ViewBindingAdapters.setVisibilityFlag(this.actionButton, clickListenerVariableJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, buttonTextVariable);
    }
    // setIconRes(0) sets 0x2; 0x2 & 0x22 is non-zero, the flag is false because the resource is 0,
    // and 0 is still passed to setImageRes.
    if ((dirtyFlags & 0x22L) != 0) {
      ViewBindingAdapters.setVisibilityFlag(this.icon, iconResVariableJavaLangObjectNull);
      ImageBindingAdapters.setImageRes(this.icon, iconResVariable);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleVariable);
      ViewBindingAdapters.setVisibilityFlag(this.subtitleView, subtitleVariableJavaLangObjectNull);
    }
    // Title follows the same rule as subtitle with bit 0x4: a null title gives a false flag.
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleVariable);
      ViewBindingAdapters.setVisibilityFlag(this.titleView, titleVariableJavaLangObjectNull);
    }
  }

  @Override
  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(PropertyIds.iconRes);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable CharSequence title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(PropertyIds.title);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(PropertyIds.clickListener);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable CharSequence subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(PropertyIds.subtitle);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.buttonText == variableId) {
      setButtonText((CharSequence) variable);
    } else if (BR.iconRes == variableId) {
      // The Integer is unboxed, so passing null for iconRes throws NullPointerException before
      // anything is stored.
      setIconRes((Integer) variable);
    } else if (BR.title == variableId) {
      setTitle((CharSequence) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((CharSequence) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
