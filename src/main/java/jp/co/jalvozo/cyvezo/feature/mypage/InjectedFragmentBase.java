/*
 * Supplies Hilt wiring for a fragment that can only be built with a content layout id: a lazily
 * created component manager, a fragment-bound context wrapper and single injection. Attach runs
 * the superclass first, then builds the wrapper from the now-present host context, then injects by
 * casting the generated component to SeriesListFragmentInjector and passing this as a
 * RecommendedFragment. getContext, the layout inflater and the default ViewModel factory all go
 * through the Hilt wrappers.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  // When set, getContext() returns the wrapped context even while the host context is gone.
  private boolean contextFixEnabled = false;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injectionDone = false;

  /**
   * The only constructor, so every subclass must pass a layout id.
   */
  InjectedFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    // Runs its body once; the wrapper and flag stay fixed for the life of the instance.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper tied to this fragment, not the raw inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field lets readers skip the lock after creation; checking again inside the lock
    // stops two threads both creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Members are injected only once, on the first attach.
  protected void injectIfNeeded() {
    if (!injectionDone) {
      // Marked done before injecting, so a failed injection is never retried.
      injectionDone = true;
      ((SeriesListFragmentInjector) generatedComponent()).injectSeriesList(
          UnsafeCasts.<RecommendedFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is null and the flag is false; any other case lazily
    // builds and returns the wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Fails if a wrapper already exists for a different activity than the one now attaching.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
