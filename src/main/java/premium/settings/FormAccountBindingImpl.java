/*
 * Resolves the coordinator and content layouts, toolbar, scroll view, submit button and one
 * included form section. On a full pass it gives that section a field hint read from string
 * resources. The dirty mask uses two bits: 0x1, set when the section reports a change, and 0x2,
 * set by invalidateAll, which is the only bit that sets the hint.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.view.StringIds;

import account.ActionTextButton;
import account.BindingIds;

import app.binding3.VolumeInfoSection;

public class FormAccountBindingImpl extends FormAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the layout at slot 1 includes the form layout at slot 2, and ids place the
    // toolbar, scroll view and submit button at slots 3 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"view_form_account"},new int[] {2}, new int[] {common.LayoutRes.view_form_account});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ActionTextButton.toolbar, 3);
    sViewsWithIds.put(ActionTextButton.scroll_view, 4);
    sViewsWithIds.put(ActionTextButton.submit_button, 5);
  }

  /**
   * The initial -1 is replaced with 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  @NonNull
  private final LinearLayout contentLayout;

  public FormAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FormAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single observed field is the included form section, which matches case 0 of
    // onFieldChange.
    super(bindingComponent, root, 1
        , (VolumeInfoSection) bindings[2]
        , (MaterialButton) bindings[5]
        , (ScrollView) bindings[4]
        , (MaterialToolbar) bindings[3]
        );
    setContainedBinding(formAccount);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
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
    if (formAccount.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * No setter changes the hint, so setting 0x2 here is the only way the next pass reloads it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    formAccount.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFormAccount((VolumeInfoSection) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFormAccount(VolumeInfoSection FormAccount, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    formAccount.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String formAccountAccountFieldHint = null;
    // The hint is fetched only on full invalidation. A later section change leaves only 0x1 set,
    // so both tests fail, no resource is read, and the section keeps its earlier hint.
    if ((dirtyFlags & 0x2L) != 0) {
      formAccountAccountFieldHint = getRoot().getResources().getString(StringIds.account_label);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.formAccount.setAccountFieldHint(formAccountAccountFieldHint);
    }
    // The included section runs its pending bindings on every pass, even when this pass set
    // nothing.
    ViewDataBinding.executeBindingsOn(formAccount);
  }
}
