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
 * Base for RankingFragment. It builds its context once and injects once, starting from the first
 * attach.
 */
public abstract class HiltRankingFragment extends Fragment implements b_2 {
  HiltRankingFragment() {}

  HiltRankingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Guarded by the null check, so the wrapper and contextInitialized are fixed by the first
    // call.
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
    // Attaching again to a different activity than the wrapper's fails this check.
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
    // Returns null when there is no base context and initContext has not marked the context
    // initialized.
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
   * The volatile field plus the lock keep one manager per fragment, even when several threads call
   * this.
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
    // Set first, so a repeated onAttach or a failing inject does not inject a second time.
    if (!injected) {
      injected = true;
      ((RankingFragmentInjector) x1()).inject((RankingFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
