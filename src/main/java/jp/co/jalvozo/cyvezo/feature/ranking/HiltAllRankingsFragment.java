package jp.co.jalvozo.cyvezo.feature.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ni.a_2;

import ui.b_2;
import ui.c_2;
import ui.d_2;

/**
 * Base for AllRankingsFragment. Its context and injection are set up on the first attach and then
 * kept.
 */
public abstract class HiltAllRankingsFragment extends Fragment implements b_2 {
  HiltAllRankingsFragment() {}

  HiltAllRankingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Runs only while contextWrapper is null, so later attaches reuse the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = ri.f.b(super.o2(), this);
      contextInitialized = a_2.a(super.o2());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the activity that the existing wrapper was built on.
    c_2.c(
        wrapper == null || ri.f.d(wrapper) == activity,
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
  public Context o2() {
    // With no base context and contextInitialized false, this returns null instead of building a
    // wrapper.
    if (super.o2() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater E3(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.E3(savedInstanceState);
    return localInflater.cloneInContext(ri.f.c(localInflater, this));
  }

  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  private volatile ri.f componentManager;

  private boolean contextInitialized = false;

  private ContextWrapper contextWrapper;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Double-checked locking. The volatile read skips the lock once the manager is set, and
   * createComponentManager runs only once.
   */
  public final ri.f getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ri.f createComponentManager() {
    return new ri.f(this);
  }

  protected void inject() {
    // The flag is set before the call, so inject never runs twice, even if the first call throws.
    if (!injected) {
      injected = true;
      ((AllRankingsFragmentInjector) x1()).inject((AllRankingsFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
