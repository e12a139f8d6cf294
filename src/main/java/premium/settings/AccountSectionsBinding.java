/*
 * Declares the views and variables of the account sections screen. The views are a toolbar, header
 * and footer text, an action button, a progress bar, a scroll view and four included section
 * bindings. The variables are a title and six click listeners that callers set.
 * AccountSectionsBindingImpl implements the setters, and each one stores its value and schedules a
 * rebind that copies it into the sections.
 */
package premium.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AccountSectionsBinding extends ViewDataBinding {
  /**
   * Set by setTitle; on each rebind the implementation gives it to normalSections and
   * premiumGuestSections.
   */
  @Bindable
  protected String mTitle;

  /**
   * The implementation passes this to both guestSections and premiumSections as their manage
   * listener.
   */
  @Bindable
  protected View.OnClickListener mGuestClickListener;

  @Bindable
  protected View.OnClickListener mPremiumClickListener;

  @Bindable
  protected View.OnClickListener mNormalClickListener;

  @Bindable
  protected View.OnClickListener mPremiumGuestClickListener;

  @Bindable
  protected View.OnClickListener mBackClickListener;

  @Bindable
  protected View.OnClickListener mLogoutClickListener;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final Button actionButton;

  /**
   * Included section that receives the guest, normal and back listeners on each rebind.
   */
  @NonNull
  public final SettingsSubscriptionBinding guestSections;

  /**
   * Included section that receives the title and the back, logout, premium and premium-guest
   * listeners.
   */
  @NonNull
  public final SettingsItemsBinding normalSections;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ManageSubscriptionBinding premiumSections;

  @NonNull
  public final PremiumSettingsBinding premiumGuestSections;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount is the number of fields that the subclass observes through onFieldChange; the
   * implementation passes 4, one per included section.
   */
  protected AccountSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sectionsContainer, Button actionButton,
      SettingsSubscriptionBinding guestSections, SettingsItemsBinding normalSections,
      ConstraintLayout rootLayout, TextView headerText, ManageSubscriptionBinding premiumSections,
      PremiumSettingsBinding premiumGuestSections, ProgressBar progressBar, ScrollView scrollView,
      MaterialToolbar toolbar, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionsContainer = sectionsContainer;
    this.actionButton = actionButton;
    this.guestSections = guestSections;
    this.normalSections = normalSections;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.premiumSections = premiumSections;
    this.premiumGuestSections = premiumGuestSections;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  /**
   * Null is accepted and is passed to the sections unchanged on the next bind.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setGuestClickListener(@Nullable View.OnClickListener guestClickListener);

  public abstract void setPremiumClickListener(@Nullable View.OnClickListener premiumClickListener);

  public abstract void setNormalClickListener(@Nullable View.OnClickListener normalClickListener);

  public abstract void setPremiumGuestClickListener(
      @Nullable View.OnClickListener premiumGuestClickListener);

  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

  public abstract void setLogoutClickListener(@Nullable View.OnClickListener logoutClickListener);
}
