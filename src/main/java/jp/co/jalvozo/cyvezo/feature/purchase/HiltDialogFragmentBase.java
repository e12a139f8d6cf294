package jp.co.jalvozo.cyvezo.feature.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import ri.f;

import ui.b_2;
import ui.c_2;
import ui.d_2;

/**
 * The only constructor takes a layout id, so every subclass must supply one.
 */
public abstract class HiltDialogFragmentBase extends DialogFragment implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix = false;

  HiltDialogFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The wrapper and the flag are set together on the first call only. The flag is false before
   * that.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f.b(super.getContext(), this);
      disableGetContextFix = ni.a_2.a(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  /**
   * volatile lets a non-null read also see the finished object. The lock ensures
   * createComponentManager runs once.
   */
  private volatile f componentManager;

  private final Object componentManagerLock = new Object();

  public final f componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f createComponentManager() {
    return new f(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    c_2.c(contextWrapper == null || f.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  private boolean injected = false;

  /**
   * The flag is set before the call, so a failing injection is not retried. The casts throw
   * ClassCastException if x1() or d_2.a(this) return other types.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DralaTecEnableSheetInjector) x1()).inject((RewardedAdWaitingDialogFragment) d_2.a(this));
    }
  }

  @Override
  public final Object x1() {
    return componentManager().x1();
  }
}
