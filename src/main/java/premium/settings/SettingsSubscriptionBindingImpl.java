/*
 * Resolves the outer and inner containers and four included rows. On a full invalidation it sets
 * fixed titles and a description from string resources, and it routes each of three listeners to
 * one row. Listeners arrive through their setters or through setVariable, which maps the guest,
 * normal and back listener ids onto them. The dirty bits are 0x1 for a manage section change, 0x2
 * for the item listener, 0x4 for the manage listener, 0x8 for the label listener and 0x10 for full
 * invalidation.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.view.StringIds;

import account.BindingIds;
import account.LayoutIds;

import app.binding3.DescriptionItemBinding;
import app.binding3.ItemBinding;

public class SettingsSubscriptionBindingImpl extends SettingsSubscriptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root at slot 0 includes the manage section at slot 4 and a label row at slot
    // 5, and the inner container at slot 1 includes a label row at slot 2 and a row with a
    // description at slot 3. No views are looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_settings_subscription_manage", "view_settings_item_label"},new int[] {4, 5}, new int[] {LayoutIds.view_settings_subscription_manage,common.LayoutRes.view_settings_item_label});
    sIncludes.setIncludes(1, new String[] {"view_settings_item_label", "view_settings_item_and_description"},new int[] {2, 3}, new int[] {common.LayoutRes.view_settings_item_label,common.LayoutRes.view_settings_item_and_description});
    sViewsWithIds = null;
  }

  /**
   * The initial -1 is replaced with 0x10 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final ItemBinding labelFirst;

  @NonNull
  private final LinearLayout itemContainer2;

  @Nullable
  private final ItemBinding labelSecond;

  @Nullable
  private final DescriptionItemBinding itemDescription;

  public SettingsSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingsSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single observed field is the manage section, matching case 0 of onFieldChange; the other
    // three rows are registered as contained bindings only.
    super(bindingComponent, root, 1
        , (ViewSettingsBindingBase) bindings[4]
        , (LinearLayout) bindings[0]
        );
    setContainedBinding(manageSection);
    this.labelFirst = (ItemBinding) bindings[5];
    setContainedBinding(labelFirst);
    this.itemContainer2 = (LinearLayout) bindings[1];
    this.itemContainer2.setTag(null);
    this.labelSecond = (ItemBinding) bindings[2];
    setContainedBinding(labelSecond);
    this.itemDescription = (DescriptionItemBinding) bindings[3];
    setContainedBinding(itemDescription);
    this.itemContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (labelSecond.hasPendingBindings()) {
      return true;
    }
    if (itemDescription.hasPendingBindings()) {
      return true;
    }
    if (manageSection.hasPendingBindings()) {
      return true;
    }
    if (labelFirst.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * 0x10 is part of all three listener masks and also gates the string lookups, so a full pass
   * sets every title, the description and every listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    labelSecond.invalidateAll();
    itemDescription.invalidateAll();
    manageSection.invalidateAll();
    labelFirst.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeManageSection((ViewSettingsBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onChangeManageSection(ViewSettingsBindingBase ManageSection,
      int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The ids come from the parent's names: guestClickListener sets the manage listener,
   * normalClickListener sets the label listener and backClickListener sets the item listener. A
   * value that is not an OnClickListener fails the cast, and any other id returns false without
   * storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingIds.guestClickListener == variableId) {
      setManageClickListener((View.OnClickListener) variable);
    }
    else if (BindingIds.normalClickListener == variableId) {
      setLabelClickListener((View.OnClickListener) variable);
    }
    else if (BindingIds.backClickListener == variableId) {
      setItemClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    labelSecond.setLifecycleOwner(lifecycleOwner);
    itemDescription.setLifecycleOwner(lifecycleOwner);
    manageSection.setLifecycleOwner(lifecycleOwner);
    labelFirst.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Notifies under the guestClickListener id, matching setVariable; its bit 0x4 drives
   * labelSecond's click listener.
   */
  @Override
  public void setManageClickListener(@Nullable View.OnClickListener ManageClickListener) {
    this.mManageClickListener = ManageClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.guestClickListener);
    super.requestRebind();
  }

  /**
   * Notifies under the normalClickListener id; its bit 0x8 drives itemDescription's click
   * listener.
   */
  @Override
  public void setLabelClickListener(@Nullable View.OnClickListener LabelClickListener) {
    this.mLabelClickListener = LabelClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.normalClickListener);
    super.requestRebind();
  }

  /**
   * Notifies under the backClickListener id; its bit 0x2 drives labelFirst's click listener.
   */
  @Override
  public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.backClickListener);
    super.requestRebind();
  }

  /**
   * The mask is snapshotted and cleared under the lock, and each listener field is read once, so
   * the pass uses one consistent set of values.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    android.view.View.OnClickListener manageClickListener = mManageClickListener;
    java.lang.String labelFirstPriceText = null;
    java.lang.String labelSecondPriceText = null;
    java.lang.String itemDescriptionDescripText = null;
    java.lang.String itemDescriptionPriceText = null;
    android.view.View.OnClickListener labelClickListener = mLabelClickListener;
    // Each mask pairs a listener bit with 0x10. For example, setItemClickListener alone leaves
    // 0x2, so only lFlag_0_1 (0x12) is nonzero and only labelFirst gets a new listener.
    long lFlag_2_4 = dirtyFlags & 0x14L;
    long lFlag_2_5 = dirtyFlags & 0x18L;
    long lFlag_0_1 = dirtyFlags & 0x12L;
    long lFlag_4 = dirtyFlags & 0x10L;
    // The strings are read only on full invalidation, so later listener changes do not reload
    // them.
    if (lFlag_4 != 0) {
      labelFirstPriceText = getRoot().getResources().getString(StringIds.subscription_label);
      labelSecondPriceText = getRoot().getResources().getString(StringIds.account_label);
      itemDescriptionDescripText = getRoot().getResources().getString(StringIds.settings_item_title);
      itemDescriptionPriceText = getRoot().getResources().getString(StringIds.settings_item_description);
    }
    if (lFlag_0_1 != 0) {
      this.labelFirst.setClickListener(itemClickListener);
    }
    if (lFlag_4 != 0) {
      this.labelFirst.setTitle(labelFirstPriceText);
      this.labelSecond.setTitle(labelSecondPriceText);
      this.itemDescription.setTitle(itemDescriptionDescripText);
      this.itemDescription.setDescription(itemDescriptionPriceText);
    }
    if (lFlag_2_4 != 0) {
      this.labelSecond.setClickListener(manageClickListener);
    }
    if (lFlag_2_5 != 0) {
      this.itemDescription.setClickListener(labelClickListener);
    }
    // The rows run their pending bindings on every pass, after they have received the new values.
    ViewDataBinding.executeBindingsOn(labelSecond);
    ViewDataBinding.executeBindingsOn(itemDescription);
    ViewDataBinding.executeBindingsOn(manageSection);
    ViewDataBinding.executeBindingsOn(labelFirst);
  }
}
