/*
 * Base class that wires EpisodeListFragment into Hilt. On attach it wraps the host context and
 * injects the fragment's members, at most once, from a component that a lazily created
 * FragmentComponentManager supplies. getContext and onGetLayoutInflater return wrappers built
 * around this fragment, and getDefaultViewModelProviderFactory wraps the default factory in
 * Hilt's. The cached wrapper, manager and injected flag are never cleared here.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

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

public abstract class HiltEpisodeListFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  HiltEpisodeListFragment() {}

  HiltEpisodeListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call with no wrapper builds one. contextInitialized takes the fix-disabled
   * flag, which controls getContext's answer after detach.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A re-attach to the same activity passes, but a different activity fails, since the kept
    // wrapper still refers to the earlier one.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Detached with the fix enabled gives null. Detached with it disabled gives the old wrapper,
    // and an attached fragment always gets the wrapper.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile FragmentComponentManager componentManager;

  private boolean contextInitialized = false;

  private ContextWrapper contextWrapper;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final FragmentComponentManager getComponentManager() {
    // Checked twice, once without and once inside the lock. The volatile field makes the unlocked
    // read safe, and the locked one prevents a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Setting the flag before injecting makes every later call a no-op. The casts throw unless
    // this object is an EpisodeListFragment.
    if (!injected) {
      injected = true;
      ((EpisodeListFragmentInjector) generatedComponent()).inject((EpisodeListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
