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
 * Base class of {@link FreeLatestEpisodeFragment} that injects it when attached.
 */
public abstract class FreeLatestEpisodeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Creates a fragment with no layout.
   */
  FreeLatestEpisodeFragmentBase() {
    super();
  }

  /**
   * Creates a fragment with the given content layout.
   *
   *@param contentLayoutId the fragment's content layout resource ID
   */
  FreeLatestEpisodeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to the context from FragmentComponentManager.createContextWrapper(inflater, this), so every view inflated with it
    // sees that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initContextWrapper() {
    // Both onAttach paths call this. Only the first call builds the wrapper and sets
    // hasGeneratedContext.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Null while there is no base context, unless hasGeneratedContext is set.
  @Override
  public Context getContext() {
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
    // On first attach this is still null and the check passes. Later it is the earlier wrapper,
    // compared by identity with this activity.
    ContextWrapper wrappedActivity = contextWrapper;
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
    // The AndroidX onAttach(Context) forwards to onAttach(Activity) for activity hosts, so init
    // and inject have usually run already; both are guarded.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * volatile lets the unlocked null check in getComponentManager see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Returns this fragment's component manager, creating it once.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // Runs at most once per instance, under componentLock. An override that calls
    // getComponentManager would recurse without end.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before the call, so an exception there still leaves the fragment marked injected. The
      // cast throws ClassCastException if generatedComponent() does not implement
      // FreeLatestEpisodeFragmentInjector.
      injected = true;
      ((FreeLatestEpisodeFragmentInjector) generatedComponent()).injectFragment((FreeLatestEpisodeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
