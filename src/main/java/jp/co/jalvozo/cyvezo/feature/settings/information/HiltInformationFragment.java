/*
 * Attaches Hilt injection to InformationListFragment. Both onAttach overloads wrap the host
 * context through FragmentComponentManager and then call inject(). inject() casts the lazily built
 * generated component to InformationListFragmentInjector and passes it this instance cast to
 * InformationListFragment, so the runtime object must be that subclass. Once the fragment is
 * attached, getContext and onGetLayoutInflater hand out wrapped contexts, and ViewModels come from
 * Hilt's fragment factory layered over the default one. The wrapper and the injected flag are set
 * once and never reset.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information;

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

public abstract class HiltInformationFragment extends Fragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Assigned only alongside the wrapper, so it can be true only when componentContext is already
   * non-null.
   */
  private boolean disableGetContext = false;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltInformationFragment() {
    super();
  }

  HiltInformationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment once, when it is attached.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InformationListFragmentInjector) this.generatedComponent()).injectInformationListFragment(((InformationListFragment) UnsafeCasts.unsafeCast(this)));
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Returns the wrapped component context instead of the host context.
  @Override
  public Context getContext() {
    // Before the first attach both conditions hold, so null comes back. After detach, a true flag
    // skips this return and the kept wrapper is handed out even though the host context is gone.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    // androidx's onAttach(Context) calls this overload when the host has an Activity. On a normal
    // attach this method wraps and injects first, and the repeat calls in the Context overload
    // find nothing left to do. Example: if the fragment is attached first to Activity A and then
    // to B, the wrapper still resolves to A and the check below fails.
    super.onAttach(activity);
    // The fragment must not be re-attached to a different Activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Covers hosts without an Activity, where the overload above is never reached and no Activity
    // check runs.
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
