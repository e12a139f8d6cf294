/*
 * Gives a bottom sheet dialog fragment a Hilt component and injects it once, on attach. The first
 * onAttach wraps the host context and records the get-context flag. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups from the fragment and its inflated
 * views reach its component. A lazily built FragmentComponentManager supplies generatedComponent,
 * which injectIfNeeded uses to inject the subclass as a DralaTecEnableSheetFragment.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragmentBase extends BottomSheetDialogFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix = false;

  HiltBottomSheetFragmentBase() {
    super();
  }

  HiltBottomSheetFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs only on the first call, as nothing in this class clears contextWrapper; the flag
   * read at that moment governs getContext from then on.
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
    // The inflater is cloned with a wrapped context so that views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a missing base context returns null; if
    // the flag was read as true, a detached fragment keeps returning the old wrapper.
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
    // Reattaching to a different activity fails here, since the wrapper kept from the first attach
    // still points at the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads may run for one attach; the null check in ensureContext and the
    // injected flag turn the second into a no-op.
    ensureContext();
    injectIfNeeded();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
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
   * The flag is set before injecting, so a throwing injection is not retried. The casts throw
   * ClassCastException if generatedComponent() or UnsafeCasts.unsafeCast(this) return other types.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DralaTecEnableSheetFragmentInjector) generatedComponent()).inject((DralaTecEnableSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
