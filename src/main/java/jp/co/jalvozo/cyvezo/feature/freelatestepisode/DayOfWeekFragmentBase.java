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
 * Base class of {@link DayOfWeekFragment} that injects it when attached.
 */
public abstract class DayOfWeekFragmentBase extends Fragment implements b_2 {

  /**
   * Creates a fragment with no layout.
   */
  DayOfWeekFragmentBase() {
    super();
  }

  /**
   * Creates a fragment with the given content layout.
   *
   *@param contentLayoutId the fragment's content layout resource ID
   */
  DayOfWeekFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the context from f.c, not the one the framework passed
    // in.
    return inflater.cloneInContext(f.c(inflater, this));
  }

  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initContextWrapper() {
    // Reached from both onAttach overloads, often within one attach; only the first call builds
    // the wrapper.
    if (contextWrapper == null) {
      contextWrapper = f.b(super.getContext(), this);
      hasGeneratedContext = a_2.a(super.getContext());
    }
  }

  // Null while there is no base context, unless hasGeneratedContext is set.
  @Override
  public Context getContext() {
    // Before any attach this returns null and builds no wrapper.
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
    // Read before initContextWrapper. On first attach it is null, so the check passes. On a repeat
    // attach it is the earlier wrapper, compared by identity with this activity.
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
    // The AndroidX onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
    // fragment, so the guarded calls below usually repeat and do nothing.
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
        // The second null check under the lock stops two threads from each creating a manager.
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
      // Set before the call, so a failed injection is not retried on a later attach.
      injected = true;
      ((DayOfWeekFragmentInjector) x1()).injectFragment((DayOfWeekFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
