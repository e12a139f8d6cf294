/*
 * Base fragment that wires SignUpPromotionFragment into Hilt. Each onAttach overload first builds
 * a context wrapper around the host context, then injects once through the SignUpPromotionInjector
 * cast from generatedComponent(). getContext() returns that wrapper, and onGetLayoutInflater
 * clones the inflater into a wrapper, so callers and inflated views see the fragment's component
 * context. A lazily created FragmentComponentManager supports both injection and
 * generatedComponent(). ViewModels come from Hilt's fragment factory.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignUpPromotionFragment extends Fragment implements GeneratedComponentManager<Object>  {
  private volatile FragmentComponentManager componentManager;

  /**
   * Built on the first attach or the first getContext() call, then reused; it wraps the context
   * the fragment was first attached with.
   */
  private ContextWrapper componentContext;

  /**
   * Becomes true only when the context-fix flag is disabled. getContext() then keeps returning the
   * wrapper even after super.getContext() turns null, such as after detach.
   */
  private boolean contextAvailable = false;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_SignUpPromotionFragment() {
    super();
  }

  Hilt_SignUpPromotionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // The null check lets both onAttach overloads and getContext() call this while building the
    // wrapper only once.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflaterFromSuper = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper context makes views inflated by this fragment see its
    // component context instead of the bare host context.
    return inflaterFromSuper.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterFromSuper, this));
  }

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
   * Creates the ComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call so that a re-entrant inject() returns without injecting
      // again.
      injected = true;
      ((SignUpPromotionInjector) generatedComponent()).inject(UnsafeCasts.<SignUpPromotionFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and contextAvailable is false, so null
    // comes back rather than a wrapper built on a null context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach componentContext is null and the check passes. A retained fragment later
    // attached to a different activity fails here, because the existing wrapper still points at
    // the old activity.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
    "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When one attach runs both overloads, the wrapper already exists and the injected flag turns
    // this second inject() into a no-op.
    initComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
