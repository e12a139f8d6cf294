/*
 * Resolves the coordinator and constraint layouts, toolbar, scroll view, three ComposeViews and
 * the included text-fields section. On a full invalidation it sets two helper texts loaded from
 * string resources on that section. The section is observed as local field 0, and its changes set
 * bit 0x1, while invalidateAll sets 0x2, the only bit that executeBindings acts on.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;

import app.view.StringIds;

import account.LayoutIds;
import account.ActionTextButton;
import account.BindingIds;

public class FormAccountRegistrationBindingImpl extends FormAccountRegistrationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the layout at slot 1 includes the registration fields layout at slot 2. Ids
    // place the toolbar and scroll view at 3 and 4, and the compose views at 5 to 7 in the order
    // second, third, first.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"view_form_account_registration"},new int[] {2}, new int[] {LayoutIds.view_form_account_registration});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ActionTextButton.toolbar, 3);
    sViewsWithIds.put(ActionTextButton.scroll_view, 4);
    sViewsWithIds.put(ActionTextButton.compose_second, 5);
    sViewsWithIds.put(ActionTextButton.compose_third, 6);
    sViewsWithIds.put(ActionTextButton.compose_first, 7);
  }

  /**
   * The initial -1 is replaced with 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  @NonNull
  private final ConstraintLayout contentLayout;

  public FormAccountRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FormAccountRegistrationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed field, the included section; composeFirst is read from slot 7, not
    // slot 5.
    super(bindingComponent, root, 1
        , (TextFieldsBinding) bindings[2]
        , (ComposeView) bindings[7]
        , (ScrollView) bindings[4]
        , (ComposeView) bindings[5]
        , (ComposeView) bindings[6]
        , (MaterialToolbar) bindings[3]
        );
    setContainedBinding(formRegistration);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Also returns true when only the section has work, because the section's pass runs from
   * executeBindings here.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (formRegistration.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    formRegistration.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFormRegistration((TextFieldsBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-object change counts. Bit 0x1 is not tested in executeBindings, so it only marks
   * the binding as pending.
   */
  private boolean onChangeFormRegistration(TextFieldsBinding FormRegistration,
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
   * Every id is rejected, so a caller that sets variables generically sees none accepted and no
   * rebind is requested.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables of its own.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    formRegistration.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String formRegistrationPrimaryHelperText = null;
    java.lang.String formRegistrationSecondaryHelperText = null;
    // Both strings are loaded only when 0x2 is set. After a section change alone, where the mask
    // is 0x1, they stay null and the next test fails too, so the section keeps the texts from the
    // earlier pass.
    if ((dirtyFlags & 0x2L) != 0) {
      formRegistrationPrimaryHelperText = getRoot().getResources().getString(StringIds.registration_primary_helper);
      formRegistrationSecondaryHelperText = getRoot().getResources().getString(StringIds.registration_secondary_helper);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.formRegistration.setPrimaryHelperText(formRegistrationPrimaryHelperText);
      this.formRegistration.setSecondaryHelperText(formRegistrationSecondaryHelperText);
    }
    ViewDataBinding.executeBindingsOn(formRegistration);
  }
}
