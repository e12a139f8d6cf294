package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ri.f;

import ui.c_2;
import ui.d_2;

/**
 * Base for TableOfEpisodesBottomSheetDialogFragment: builds its component manager lazily and
 * injects the fragment once through TableOfEpisodesInjector.
 */
public abstract class TableOfEpisodesBottomSheetBase extends BottomSheetDialogFragment implements ui.b_2  {
  private ContextWrapper contextWrapper;

  private boolean parentContextAvailable;

  private volatile f componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TableOfEpisodesBottomSheetBase() {}

  /**
   * Once a wrapper exists, it and the availability flag are kept for every later call.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f.b(super.o2(), this);
      parentContextAvailable = ni.a_2.a(super.o2());
    }
  }

  @Override
  public LayoutInflater E3(Bundle savedInstanceState) {
    LayoutInflater inflater = super.E3(savedInstanceState);
    return inflater.cloneInContext(f.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context o2() {
    // Null only when super has no context and the flag recorded with the wrapper is false.
    if (super.o2() == null && !parentContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public void r3(Activity activity) {
    super.r3(activity);
    // Read before ensureContextWrapper, so a wrapper from an earlier attach to another activity
    // fails the check.
    ContextWrapper contextWrapper = this.contextWrapper;
    c_2.c(
        contextWrapper == null || f.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void s3(Context context) {
    super.s3(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Returns the component manager of this fragment, creating it lazily on first use.
   */
  public final f getComponentManager() {
    // Double-checked locking; volatile makes the instance built under the lock visible to other
    // threads.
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
  protected f createComponentManager() {
    return new f(this);
  }

  // Injects the fragment only once, on the first attach.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a second attach or a throwing injection never injects again.
      injected = true;
      ((TableOfEpisodesInjector) x1()).injectTableOfEpisodes((TableOfEpisodesBottomSheetDialogFragment) d_2.a(this));
    }
  }

  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  TableOfEpisodesBottomSheetBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
