/*
 * Gives a plain fragment a Hilt component and injects it as a PurchaseFragment through
 * PurchaseFragmentInjector. The first onAttach builds a context wrapper and reads the get-context
 * flag. getContext and onGetLayoutInflater then return wrapped contexts bound to the component.
 * The component comes from a FragmentComponentManager that is created on first request under a
 * lock and is reused for the fragment's life.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPurchaseFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix = false;

  HiltPurchaseFragmentBase() {
    super();
  }

  HiltPurchaseFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call does anything, because contextWrapper is never set back to null.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's wrapped context lets views inflated for this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field skips the lock after creation, and the inner
    // check prevents a second manager under a race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  /**
   * The flag is set first, so an injection that throws is never retried. The casts throw
   * ClassCastException if generatedComponent() or UnsafeCasts.unsafeCast(this) return other types.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PurchaseFragmentInjector) generatedComponent()).inject((PurchaseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is given to Hilt's fragment factory as the delegate for ViewModels Hilt does
    // not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Until ensureContext has run, the flag is false and a missing base context returns null;
    // after it has read the flag as true, a detached fragment keeps the old wrapper.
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
    // Reattaching to a different activity fails, since the kept wrapper belongs to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
