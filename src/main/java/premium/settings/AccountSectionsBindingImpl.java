/*
 * Resolves the screen's views and its four included section bindings from the inflated tree. It
 * records which variables changed in a bit mask and, on rebind, copies the title and listeners
 * into the sections. Each setter stores its value, sets its bit, notifies observers and requests a
 * rebind. executeBindings then reads and clears the mask under the lock, pushes only the changed
 * values, and finally runs the sections' own pending bindings. Changes that the sections report
 * themselves set bits 0x1 to 0x8, and these bits only make this binding count as pending.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;

import account.ActionTextButton;
import account.BindingIds;
import account.LayoutIds;

import app.databinding.SpacerBinding;

public class AccountSectionsBindingImpl extends AccountSectionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The bindings array has 15 slots, and the layout at slot 1 includes four section layouts,
    // which mapBindings places in slots 4 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, new String[] {"view_account_sections_guest", "view_account_sections_normal", "view_account_sections_guest_premium", "view_account_sections_premium"},new int[] {4, 5, 6, 7}, new int[] {LayoutIds.view_account_sections_guest,LayoutIds.view_account_sections_normal,LayoutIds.view_account_sections_guest_premium,LayoutIds.view_account_sections_premium});
    sViewsWithIds = new SparseIntArray();
    // Views with ids fill slots 8 to 14; slots 0 to 3 hold the other views that the constructor
    // casts.
    sViewsWithIds.put(ActionTextButton.toolbar, 8);
    sViewsWithIds.put(ActionTextButton.scroll_view, 9);
    sViewsWithIds.put(ActionTextButton.header_text, 10);
    sViewsWithIds.put(ActionTextButton.action_button, 11);
    sViewsWithIds.put(ActionTextButton.sections_container, 12);
    sViewsWithIds.put(ActionTextButton.footer_text, 13);
    sViewsWithIds.put(ActionTextButton.progress_bar, 14);
  }

  /**
   * The bits are 0x1 premium-guest, 0x2 guest, 0x4 normal and 0x8 premium section changes; 0x10
   * back, 0x20 normal, 0x40 title, 0x80 logout, 0x100 guest, 0x200 premium and 0x400 premium-guest
   * listener; and 0x800 full invalidation. The initial -1 is replaced when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  @NonNull
  private final LinearLayout appBarLayout;

  @Nullable
  private final SpacerBinding includedSectionsBinding;

  public AccountSectionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the 15-slot array using the include and
    // id tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AccountSectionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 4 matches the four cases of onFieldChange, with one observed field per included
    // section.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[12]
        , (Button) bindings[11]
        , (SettingsSubscriptionBinding) bindings[4]
        , (SettingsItemsBinding) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[10]
        , (ManageSubscriptionBinding) bindings[6]
        , (PremiumSettingsBinding) bindings[7]
        , (ProgressBar) bindings[14]
        , (ScrollView) bindings[9]
        , (MaterialToolbar) bindings[8]
        , (TextView) bindings[13]
        );
    // Makes this binding the container of the section, so the section's rebind requests run
    // through this binding's pass.
    setContainedBinding(guestSections);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to find the view.
    this.coordinatorLayout.setTag(null);
    this.appBarLayout = (LinearLayout) bindings[1];
    this.appBarLayout.setTag(null);
    Object include3 = (Object) bindings[3];
    this.includedSectionsBinding = include3 != null ? SpacerBinding.bind((View) include3) : null;
    setContainedBinding(normalSections);
    this.rootLayout.setTag(null);
    setContainedBinding(premiumSections);
    setContainedBinding(premiumGuestSections);
    setRootTag(root);
    // Sets the full-invalidation bit and schedules the first pass, so every variable is pushed to
    // the sections even if it was never set, in which case it is pushed as null.
    invalidateAll();
  }

  /**
   * Pending if any own bit is set or any section has work; the lock covers only the mask read, and
   * the sections are asked outside it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (guestSections.hasPendingBindings()) {
      return true;
    }
    if (normalSections.hasPendingBindings()) {
      return true;
    }
    if (premiumSections.hasPendingBindings()) {
      return true;
    }
    if (premiumGuestSections.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Every test in executeBindings includes 0x800, so a full invalidation pushes all seven values
   * again; the sections are invalidated as well before a single rebind is requested.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x800L;
    }
    guestSections.invalidateAll();
    normalSections.invalidateAll();
    premiumSections.invalidateAll();
    premiumGuestSections.invalidateAll();
    requestRebind();
  }

  /**
   * Local ids 0 to 3 are the four observed sections; returning true makes the framework schedule a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePremiumGuestSections((PremiumSettingsBinding) object, fieldId);
      case 1 :
        return onChangeGuestSections((SettingsSubscriptionBinding) object, fieldId);
      case 2 :
        return onChangeNormalSections((SettingsItemsBinding) object, fieldId);
      case 3 :
        return onChangePremiumSections((ManageSubscriptionBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only a change reported for all fields counts. Bit 0x8 is never tested in executeBindings, so
   * it only keeps hasPendingBindings true until the next pass; the three handlers below work the
   * same way.
   */
  private boolean onChangePremiumSections(ManageSubscriptionBinding PremiumSections, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeGuestSections(SettingsSubscriptionBinding GuestSections,
      int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNormalSections(SettingsItemsBinding NormalSections, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePremiumGuestSections(PremiumSettingsBinding PremiumGuestSections,
      int fieldId) {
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
    guestSections.setLifecycleOwner(lifecycleOwner);
    normalSections.setLifecycleOwner(lifecycleOwner);
    premiumSections.setLifecycleOwner(lifecycleOwner);
    premiumGuestSections.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * The field is stored before bit 0x40 is set, so a pass that already cleared the mask leaves the
   * bit for the following pass.
   */
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BindingIds.title);
    super.requestRebind();
  }

  /**
   * Bit 0x100; the listener becomes the manage listener of guestSections and of premiumSections.
   */
  @Override
  public void setGuestClickListener(@Nullable View.OnClickListener GuestClickListener) {
    this.mGuestClickListener = GuestClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BindingIds.guestClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x200; the listener becomes normalSections' primary listener and premiumGuestSections'
   * secondary listener.
   */
  @Override
  public void setPremiumClickListener(@Nullable View.OnClickListener PremiumClickListener) {
    this.mPremiumClickListener = PremiumClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BindingIds.premiumClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x20; the listener becomes guestSections' label listener and premiumSections' unsubscribe
   * listener.
   */
  @Override
  public void setNormalClickListener(@Nullable View.OnClickListener NormalClickListener) {
    this.mNormalClickListener = NormalClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.normalClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x400; the listener becomes normalSections' secondary listener and premiumGuestSections'
   * manage listener.
   */
  @Override
  public void setPremiumGuestClickListener(
      @Nullable View.OnClickListener PremiumGuestClickListener) {
    this.mPremiumGuestClickListener = PremiumGuestClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BindingIds.premiumGuestClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x10; the listener becomes guestSections' item listener and normalSections' manage
   * listener.
   */
  @Override
  public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
    this.mBackClickListener = BackClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.backClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x80; the listener becomes normalSections' item listener and premiumGuestSections' primary
   * listener.
   */
  @Override
  public void setLogoutClickListener(@Nullable View.OnClickListener LogoutClickListener) {
    this.mLogoutClickListener = LogoutClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BindingIds.logoutClickListener);
    super.requestRebind();
  }

  /**
   * The mask is snapshotted and cleared under the lock, and each field is read once, so the whole
   * pass uses one consistent set of values.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener backClickListener = mBackClickListener;
    android.view.View.OnClickListener normalClickListener = mNormalClickListener;
    java.lang.String title = mTitle;
    android.view.View.OnClickListener logoutClickListener = mLogoutClickListener;
    android.view.View.OnClickListener guestClickListener = mGuestClickListener;
    android.view.View.OnClickListener premiumClickListener = mPremiumClickListener;
    android.view.View.OnClickListener premiumGuestClickListener = mPremiumGuestClickListener;
    // Each mask pairs one variable's bit with 0x800. For example, after setTitle alone dirtyFlags
    // is 0x40, so only 0x840 is nonzero and only the title block runs.
    long lFlag_4_8 = dirtyFlags & 0x810L;
    long lFlag_4_9 = dirtyFlags & 0x820L;
    long lFlag_5_6 = dirtyFlags & 0x840L;
    long lFlag_5_7 = dirtyFlags & 0x880L;
    long lFlag_5_9 = dirtyFlags & 0xa00L;
    long lFlag_5_10 = dirtyFlags & 0xc00L;
    // 0x900 is the guest listener bit 0x100 combined with full invalidation.
    if ((dirtyFlags & 0x900L) != 0) {
      this.guestSections.setManageClickListener(guestClickListener);
      this.premiumSections.setManageListener(guestClickListener);
    }
    if (lFlag_4_9 != 0) {
      this.guestSections.setLabelClickListener(normalClickListener);
      this.premiumSections.setUnsubscribeListener(normalClickListener);
    }
    if (lFlag_4_8 != 0) {
      this.guestSections.setItemClickListener(backClickListener);
      this.normalSections.setManageClickListener(backClickListener);
    }
    if (lFlag_5_6 != 0) {
      this.normalSections.setTitle(title);
      this.premiumGuestSections.setTitle(title);
    }
    if (lFlag_5_7 != 0) {
      this.normalSections.setItemClickListener(logoutClickListener);
      this.premiumGuestSections.setPrimaryListener(logoutClickListener);
    }
    if (lFlag_5_9 != 0) {
      this.normalSections.setPrimaryListener(premiumClickListener);
      this.premiumGuestSections.setSecondaryListener(premiumClickListener);
    }
    if (lFlag_5_10 != 0) {
      this.normalSections.setSecondaryListener(premiumGuestClickListener);
      this.premiumGuestSections.setManageClickListener(premiumGuestClickListener);
    }
    // The sections run their pending bindings on every pass, after they have received the new
    // values.
    ViewDataBinding.executeBindingsOn(guestSections);
    ViewDataBinding.executeBindingsOn(normalSections);
    ViewDataBinding.executeBindingsOn(premiumSections);
    ViewDataBinding.executeBindingsOn(premiumGuestSections);
  }
}
