/*
 * Base fragment that injects ValuePageFragment and gives it, and the views it inflates, a context
 * wrapper tied to a lazily created FragmentComponentManager. Attachment drives the work: onAttach
 * builds the wrapper from the host context and then injects once, getContext hands out the
 * wrapper, and onGetLayoutInflater clones the inflater onto a fresh wrapper. The wrapper,
 * hasSuperContext and injected are each set once and never reset.
 */
package com.torritor.cyvezo.presentation.valuepage.view;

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

/**
 * Base for ValuePageFragment: generatedComponent() must return an object implementing ValuePageFragmentInjector.
 */
public abstract class Hilt_ValuePageFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  // Boolean variables are initialized by default with `false` value in Java.
  private boolean hasSuperContext;

  private final Object componentManagerLock = new Object();

  // Members are injected only once.
  private boolean injected = false;

  Hilt_ValuePageFragment() {
    super();
  }

  Hilt_ValuePageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Creates the component context wrapper once, from the base context.
  private void initializeComponentContext() {
    // Creation only happens with a non-null super.getContext(): getContext returns early
    // otherwise, and onAttach calls this after super.onAttach. hasSuperContext is set only here,
    // so it is true only once a wrapper exists.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and hasSuperContext is false, so null is
    // returned. After detach with the fix flag disabled, hasSuperContext is true and the old
    // wrapper is still returned.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context wraps this fragment, so views inflated from it can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if a wrapper already exists and belongs to a different activity
    // than the one in this attach.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    initializeComponentContext();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity,
    // so the two calls below are then no-ops.
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ValuePageFragmentInjector) generatedComponent())
          .inject((ValuePageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
