package jp.co.jalvozo.cyvezo.feature.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ri.f;

import ui.b_2;
import ui.c_2;
import ui.d_2;

public abstract class HiltFragmentBase extends Fragment implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix = false;

  HiltFragmentBase() {
    super();
  }

  HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs only while the wrapper is null. The flag is read at the same moment, so it stays false
   * until the first call.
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

  /**
   * volatile lets a thread that sees a non-null value also see the finished object. The lock keeps
   * creation to one call.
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

  private boolean injected = false;

  /**
   * The flag is set before injecting, so a throwing injection is not retried. The casts throw if
   * x1() or d_2.a(this) return other types.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PointListFragmentInjector) x1()).inject((PointListFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless an earlier ensureContext set the flag. In that case
    // the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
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
    // androidx onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment.
    // Both overloads then run, and the guards keep setup to one pass.
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public final Object x1() {
    return componentManager().x1();
  }
}
