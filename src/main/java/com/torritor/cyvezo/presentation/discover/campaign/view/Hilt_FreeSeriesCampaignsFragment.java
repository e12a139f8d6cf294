/*
 * Base class that a fragment extends to be filled by a Hilt fragment component. On attach it wraps
 * the host context a single time and then calls inject(). inject() fetches the component from a
 * manager created on first use and lets it set the subclass's members. The wrapped context is what
 * getContext and the fragment's layout inflater expose, and view models are created through a
 * Hilt-aware factory.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FreeSeriesCampaignsFragment extends  Fragment implements GeneratedComponentManager<Object> {
  /**
   * Cached wrapper of the first attached context; getContext returns it once set, and it stays
   * null until attach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile because componentManager() reads it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-shot guard for inject(), since a single attach can enter both onAttach overloads.
   */
  private boolean injected = false;

  /**
   * Filled from the first attached context; false before any attach.
   */
  private boolean disableGetContextFix = false;

  Hilt_FreeSeriesCampaignsFragment() {
  }

  Hilt_FreeSeriesCampaignsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Without an attached context this stays null unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Example: once detached, super.getContext() is null, but if disableGetContextFix was read as
    // true this still hands back the wrapper made at first attach.
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // This runs only once. Later calls keep the first wrapper even if super.getContext() starts
      // returning a different context.
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext, which would set the field and hide the earlier
    // wrapper from the check.
    ContextWrapper wrappedActivity = componentContext;
    // Passes on the first attach since nothing is wrapped yet; on a re-attach the wrapped activity
    // must be the same instance passed in, else checkState throws.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // With an activity host, Fragment.onAttach(Context) calls onAttach(Activity), which already
    // wraps and injects, so the calls below return without effect; for other hosts they do the
    // work.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The lock is entered only while the manager is still null, and the second check inside keeps
    // creation to once per instance.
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
   * Overridable hook that componentManager() calls under the lock, at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The component has to implement FreeSeriesCampaignsFragmentInjector; otherwise the cast below
    // throws ClassCastException.
    if (!injected) {
      // Flipped before injecting, so an injection that throws is not attempted again on a later
      // attach.
      injected = true;
      ((FreeSeriesCampaignsFragmentInjector) generatedComponent()).injectFreeSeriesCampaignsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so view models Hilt knows come from the component and
    // the rest from the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
