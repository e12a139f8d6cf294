/*
 * Injects MagazineLabelListFragment through Hilt when it attaches. Attaching wraps the host
 * context once, getComponentManager builds the FragmentComponentManager lazily under a lock, and
 * inject casts the generated component to FreeLatestEpisodeInjector and calls injectHost with this
 * fragment. getContext returns the stored wrapper, and the inflater is cloned around its own
 * wrapper. Unlike the other bases here, it offers only the no-argument constructor.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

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

/**
 * Base class of {@link MagazineLabelListFragment} that injects it when attached.
 */
public abstract class FreeLatestEpisodeHostFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Creates a fragment with no layout.
   */
  FreeLatestEpisodeHostFragmentBase() {
    super();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the context from FragmentComponentManager.createContextWrapper(inflater, this) into every view inflated with it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Stays null until the first attach or the first getContext call that passes the null check;
   * later calls reuse it.
   */
  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the context present at first creation and never re-read, because the
      // whole block runs only once.
      hasGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Null while there is no base context, unless hasGeneratedContext is set.
  @Override
  public Context getContext() {
    // For example, a call made before onAttach finds both conditions true and returns null,
    // leaving contextWrapper unset.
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
    // Rejects a second attach whose activity is not the one reached through the existing wrapper;
    // a first attach always passes.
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
   * Volatile so the unlocked null check sees a fully constructed manager once another thread has
   * assigned it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Returns this fragment's component manager, creating it once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check stops a thread that waited on the lock from replacing a manager
        // created in the meantime.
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
      // Marked first, so a failure inside injectHost still blocks any repeat from the other
      // onAttach overload.
      injected = true;
      ((FreeLatestEpisodeInjector) generatedComponent()).injectHost((MagazineLabelListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory is built from this fragment together with the superclass's default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
