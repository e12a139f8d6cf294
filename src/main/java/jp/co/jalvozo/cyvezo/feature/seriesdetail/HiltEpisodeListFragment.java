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

import ni.a_2;

import ri.f;

/**
 * Base for EpisodeListFragment. The context wrapper and injection are each set up once, from the
 * first attach.
 */
public abstract class HiltEpisodeListFragment extends Fragment implements ui.b_2 {
  HiltEpisodeListFragment() {}

  HiltEpisodeListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The null check means only the first call sets contextWrapper and contextInitialized.
    if (contextWrapper == null) {
      contextWrapper = f.b(super.o2(), this);
      contextInitialized = a_2.a(super.o2());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes false when a second attach names a different activity than the existing wrapper.
    ui.c_2.c(
        wrapper == null || f.d(wrapper) == activity,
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
    // Before attach there is no base context, so this returns null instead of initializing from
    // null.
    if (super.o2() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater E3(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.E3(savedInstanceState);
    return localInflater.cloneInContext(f.c(localInflater, this));
  }

  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  private volatile f componentManager;

  private boolean contextInitialized = false;

  private ContextWrapper contextWrapper;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Lazily created under a lock; the volatile field makes the unlocked fast path see a fully built
   * manager.
   */
  public final f getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f createComponentManager() {
    return new f(this);
  }

  protected void inject() {
    // Marked before injecting, so both onAttach overloads together inject at most once.
    if (!injected) {
      injected = true;
      ((EpisodeListFragmentInjector) x1()).inject((EpisodeListFragment) ui.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
