/*
 * Attaches Hilt to the fragment: on attach it builds a context wrapper around the host context,
 * creates the FragmentComponentManager on first demand and injects once through
 * PremiumFragmentInjector, casting itself to PremiumFragment. Either onAttach overload runs
 * ensureContext before inject. After that, getContext and onGetLayoutInflater return the wrapped
 * context. Once set, the wrapper, the manager and the injected flag are not reset by this class.
 */
package com.torritor.cyvezo.presentation.premium.view;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PremiumFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context and kept; onAttach(Activity) uses it to detect a move to
   * another activity.
   */
  private ContextWrapper componentContext;

  /**
   * volatile makes the manager written inside the lock fully visible to threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Latches the FragmentGetContextFix check; if true, getContext still returns the wrapper once
   * super.getContext() is null.
   */
  private boolean isHiltContext = false;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the component call, so injection happens at most once per instance, even if
   * onAttach runs again or the call throws.
   */
  private boolean injected = false;

  PremiumFragmentHiltBase() {
    super();
  }

  PremiumFragmentHiltBase(int layoutId) {
    super(layoutId);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Calls super.getContext(), not the override, since o2() calls back into ensureContext() and would
      // recurse while componentContext is null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager of this fragment, creating it on the first call.
   */
  public final FragmentComponentManager componentManager() {
    // The first check avoids the lock after creation; the second, under the lock, keeps racing
    // callers from making two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager every time it is called.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((com.torritor.cyvezo.presentation.premium.view.PremiumFragmentInjector) generatedComponent()).inject((com.torritor.cyvezo.presentation.premium.view.PremiumFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // Lets Hilt view models be created with injected dependencies; others go through the default
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Until ensureContext() has run, isHiltContext is false, so a null super.getContext() returns null.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Taken before ensureContext so it holds the wrapper from any earlier attach, and is null on
    // the first.
    final ContextWrapper componentContext = this.componentContext;
    // A later attach to a different activity than the wrapper's fails here with
    // IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps are guarded, so repeating them after onAttach(Activity) has run changes nothing.
    ensureContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // The first call builds the manager through componentManager().
    return componentManager().generatedComponent();
  }
}
