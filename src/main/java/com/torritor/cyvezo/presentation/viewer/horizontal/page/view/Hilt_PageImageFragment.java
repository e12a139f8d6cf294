/*
 * Base layer over ImagePageFragment whose inject() hands this object, cast to
 * BackMatterRecommendPageFragment, to the generated component typed as PageImageFragmentInjector.
 * Attachment builds a context wrapper from the host context once, then injects once. getContext
 * and onGetLayoutInflater expose wrappers so the fragment and its inflated views can reach the
 * lazily created FragmentComponentManager. Only a no-argument constructor exists.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.viewer.fragment.ImagePageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PageImageFragment extends ImagePageFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Built lazily by componentManager(); volatile publication lets readers outside the lock see it
   * fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  // Boolean variables are initialized by default with `false` value in Java.
  private boolean hasSuperContext;

  private final Object componentManagerLock = new Object();

  // Members are injected only once.
  private boolean injected = false;

  Hilt_PageImageFragment() {
    super();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component context wrapper once, from the base context.
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, together with the wrapper, so hasSuperContext being true implies
      // contextWrapper is non-null.
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: an unattached fragment has a null super context and a false flag, so it gets null;
    // once attached, the super context is non-null and the wrapper is returned.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // If this object is not a BackMatterRecommendPageFragment, the explicit cast throws
      // ClassCastException; the flag is already true by then, so there is no retry.
      injected = true;
      ((PageImageFragmentInjector) generatedComponent()).inject((BackMatterRecommendPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A non-null wrapper must resolve to the same activity, or IllegalStateException is thrown
    // with the message below.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // After the first run both overloads change nothing: the wrapper is kept and the injected flag
    // blocks a second inject.
    initializeComponentContext();
    inject();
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
}
