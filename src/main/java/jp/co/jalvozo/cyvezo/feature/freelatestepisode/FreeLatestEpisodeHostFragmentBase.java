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

import ni.a_2;

import ri.f;

import ui.b_2;
import ui.c_2;
import ui.d_2;

/**
 * Base class of {@link MagazineLabelListFragment} that injects it when attached.
 */
public abstract class FreeLatestEpisodeHostFragmentBase extends Fragment implements b_2 {

  /**
   * Creates a fragment with no layout.
   */
  FreeLatestEpisodeHostFragmentBase() {
    super();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the context from f.c(inflater, this) into every view inflated with it.
    return inflater.cloneInContext(f.c(inflater, this));
  }

  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f.b(super.getContext(), this);
      hasGeneratedContext = a_2.a(super.getContext());
    }
  }

  // Null while there is no base context, unless hasGeneratedContext is set.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasGeneratedContext) {
      return null;
    }
    // A call here before onAttach builds the wrapper early, and onAttach then reuses it.
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach this is the first attach's wrapper, checked by identity against this
    // activity. When it is null, the check passes.
    ContextWrapper wrappedActivity = contextWrapper;
    c_2.c(
        wrappedActivity == null
        || f.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Super forwards to onAttach(Activity) for activity hosts, so the guarded calls below are
    // usually repeats.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private volatile f componentManager;

  private final Object componentLock = new Object();

  /**
   * Returns this fragment's component manager, creating it once.
   */
  public final f getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The volatile field and this second check together give one manager per fragment.
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected f createComponentManager() {
    return new f(this);
  }

  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Marked before the call, so injectHost runs at most once per instance, even if it throws.
      injected = true;
      ((FreeLatestEpisodeInjector) x1()).injectHost((MagazineLabelListFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory goes to qi.a_2.b along with this fragment. The result becomes the default
    // factory for view models.
    return qi.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
