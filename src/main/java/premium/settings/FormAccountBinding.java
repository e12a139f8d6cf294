/*
 * Declares the account form screen's included form section, submit button, scroll view and
 * toolbar. It has no variables of its own; FormAccountBindingImpl resolves these views and sets
 * the form's field hint.
 */
package premium.settings;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.binding3.VolumeInfoSection;

public abstract class FormAccountBinding extends ViewDataBinding {
  @NonNull
  public final VolumeInfoSection formAccount;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ScrollView formScroll;

  @NonNull
  public final MaterialToolbar formToolbar;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 1 for the
   * included form section.
   */
  protected FormAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VolumeInfoSection formAccount, MaterialButton submitButton, ScrollView formScroll,
      MaterialToolbar formToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formAccount = formAccount;
    this.submitButton = submitButton;
    this.formScroll = formScroll;
    this.formToolbar = formToolbar;
  }
}
