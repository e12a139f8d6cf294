/*
 * Injects InvitationPageFragment through Hilt when it attaches. A single context wrapper is made
 * on first attach and served by getContext, a FragmentComponentManager is created lazily with
 * double-checked locking, and inject casts the generated component to
 * InvitationPageFragmentInjector to inject this fragment. onGetLayoutInflater clones the inflater
 * around a fresh wrapper. The injected flag makes any call after the first a no-op, so both
 * onAttach overloads can run safely in one attach.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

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

/**
 * Base class of {@link InvitationPageFragment} that injects it when attached.
 */
public abstract class InvitationPageFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Creates a fragment with no layout.
   */
  InvitationPageFragmentBase() {
    super();
  }

  /**
   * Creates a fragment with the given content layout.
   *
   *@param contentLayoutId the fragment's content layout resource ID
   */
  InvitationPageFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Assigned only inside initContextWrapper and never cleared, so the first wrapper lasts for the
   * fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Once this is true, getContext returns the wrapper even while the fragment has no base
      // context.
      hasGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Null while there is no base context, unless hasGeneratedContext is set.
  @Override
  public Context getContext() {
    // A call before any attach sees a null base context and a false flag, so it returns null
    // without building the wrapper.
    if (super.getContext() == null && !hasGeneratedContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Compares the new activity with the one behind the wrapper from an earlier attach; a null
    // wrapper means this is the first attach.
    Preconditions.checkState(
        wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Volatile so the first null check outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Returns this fragment's component manager, creating it once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under componentLock so that concurrent first calls still create exactly
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set ahead of the injection call, so an exception there is not followed by another attempt.
      injected = true;
      ((InvitationPageFragmentInjector) generatedComponent()).injectFragment((InvitationPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory is built from this fragment together with the superclass's default
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
