/*
 * Binds the fragment to Hilt: attaching wraps the host context, lazily builds a
 * FragmentComponentManager and injects fields once by casting itself to MagazineIssueFragment and
 * passing itself to MagazineIssueFragmentInjector. Both onAttach overloads run ensureContext
 * before inject. Afterwards getContext and onGetLayoutInflater hand out the wrapped context
 * instead of the raw host context. Once set, the wrapper, the manager and the injected flag are
 * not reset by this class.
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

public abstract class MagazineIssueFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so that a manager built under componentManagerLock is seen fully constructed by
   * threads that read it without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Holds the FragmentGetContextFix result; when true, getContext keeps returning the wrapper
   * after super.getContext() becomes null.
   */
  private boolean isHiltContext = false;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so later attaches skip injection; if injection throws, it stays
   * true and is not retried.
   */
  private boolean injected = false;

  MagazineIssueFragmentHiltBase() {
    super();
  }

  MagazineIssueFragmentHiltBase(int layoutId) {
    super(layoutId);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Uses super.getContext() because the override calls ensureContext() and would recurse while
      // componentContext is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context tied to this fragment, so views inflated here receive the
    // Hilt wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager of this fragment, creating it on the first call.
   */
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips locking once the manager exists; the recheck under the lock stops
    // two racing threads from each building one.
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

  /**
   * Calling generatedComponent() here creates the component manager if no earlier call has done
   * so.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragmentInjector) generatedComponent()).inject((com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // Hilt's factory injects Hilt view models and falls back to the default factory for all
    // others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // isHiltContext stays false until ensureContext() runs, so before that a null super.getContext()
    // yields null.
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
    // Read before ensureContext so the check sees the wrapper from an earlier attach; on the first
    // attach it is null and the check passes.
    final ContextWrapper componentContext = this.componentContext;
    // Throws IllegalStateException when a fragment that was attached before is reattached to a
    // different activity.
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
    // Both calls return early once done, so repeating them after onAttach(Activity) does no extra
    // work.
    ensureContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
