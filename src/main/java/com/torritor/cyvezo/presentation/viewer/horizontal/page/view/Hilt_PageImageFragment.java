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

import ni.a_2;

import ri.f;

import ui.b_2;
import ui.c_2;

/**
 * Base whose inject() hands a BackMatterRecommendPageFragment to PageImageFragmentInjector, which
 * x1() must implement.
 */
public abstract class Hilt_PageImageFragment extends ImagePageFragment implements b_2 {
  private ContextWrapper contextWrapper;

  private volatile f componentManager;

  // Boolean variables are initialized by default with `false` value in Java.
  private boolean hasSuperContext;

  private final Object componentManagerLock = new Object();

  // Members are injected only once.
  private boolean injected = false;

  Hilt_PageImageFragment() {
    super();
  }

  protected f createComponentManager() {
    return new f(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component context wrapper once, from the base context.
  private void initializeComponentContext() {
    // The wrapper is built once and kept, so later attaches must use the same activity.
    if (contextWrapper == null) {
      contextWrapper = f.b(super.getContext(), this);
      hasSuperContext = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when super has no context and hasSuperContext is false. Otherwise the
    // stored wrapper is returned, even after detach.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the context from f.c for views this fragment inflates.
    return inflater.cloneInContext(f.c(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PageImageFragmentInjector) x1()).inject((BackMatterRecommendPageFragment) ui.d_2.a(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Rejects re-attachment to a different activity, which would otherwise reuse a wrapper bound
    // to the old one.
    c_2.c(wrapper == null
            || f.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach(Context) also reaches onAttach(Activity); the injected flag keeps injection
    // to one run.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object x1() {
    return componentManager().x1();
  }

  /**
   * Double-checked locking on a volatile field, so only one manager is ever created.
   */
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
}
