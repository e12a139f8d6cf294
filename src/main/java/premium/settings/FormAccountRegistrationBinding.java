/*
 * Declares the registration screen's included text-fields section, three ComposeView hosts, scroll
 * view and toolbar. FormAccountRegistrationBindingImpl fills these from the inflated layout and
 * sets helper texts on the section.
 */
package premium.settings;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class FormAccountRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextFieldsBinding formRegistration;

  @NonNull
  public final ComposeView composeFirst;

  @NonNull
  public final ScrollView formScroll;

  @NonNull
  public final ComposeView composeSecond;

  @NonNull
  public final ComposeView composeThird;

  @NonNull
  public final MaterialToolbar formToolbar;

  /**
   * Fields are assigned as passed; the implementation maps composeFirst, composeSecond and
   * composeThird from slots 7, 5 and 6.
   */
  protected FormAccountRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextFieldsBinding formRegistration, ComposeView composeFirst,
      ScrollView formScroll, ComposeView composeSecond, ComposeView composeThird,
      MaterialToolbar formToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formRegistration = formRegistration;
    this.composeFirst = composeFirst;
    this.formScroll = formScroll;
    this.composeSecond = composeSecond;
    this.composeThird = composeThird;
    this.formToolbar = formToolbar;
  }
}
