/*
 * Gives a plain dialog fragment a Hilt component and injects it once, on attach. The first
 * onAttach wraps the host context, and getContext and onGetLayoutInflater then return wrapped
 * contexts tied to that component. generatedComponent comes from a FragmentComponentManager built
 * on first use. injectIfNeeded casts it to DralaTecEnableSheetInjector and injects the subclass as
 * a RewardedAdWaitingDialogFragment.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDialogFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix = false;

  /**
   * This is the only constructor, so every subclass must pass a content layout id.
   */
  HiltDialogFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body once, on the first attach or getContext call with a base context; the wrapper is
   * never reset afterwards.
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
    // Views inflated through this clone see the wrapped context, so they resolve dependencies from
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives super's factory as its delegate for ViewModels that Hilt
    // does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach, because the flag stays false until ensureContext reads
    // it; afterwards a flag read as true makes a detached fragment keep returning the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock keeps two racing threads from each creating a
        // manager; the volatile field makes the result visible to both.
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails, since the kept wrapper was built for the
    // first one.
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

  private boolean injected = false;

  /**
   * The flag is set before the call, so a failing injection is not retried. The casts throw
   * ClassCastException if generatedComponent() or UnsafeCasts.unsafeCast(this) return other types.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DralaTecEnableSheetInjector) generatedComponent()).inject((RewardedAdWaitingDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
