package jp.co.jalvozo.cyvezo.feature.volume;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for VolumeDetailFragment: lazily builds its component manager and injects once through
 * VolumeDetailInjector.
 */
public abstract class VolumeDetailFragmentBase extends Fragment implements ui.b_2  {
  private ContextWrapper contextWrapper;

  private boolean parentContextAvailable;

  private volatile ri.f componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  VolumeDetailFragmentBase() {}

  /**
   * Once a wrapper exists, it and the availability flag stay fixed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = ri.f.b(super.o2(), this);
      parentContextAvailable = ni.a_2.a(super.o2());
    }
  }

  @Override
  public LayoutInflater E3(Bundle savedInstanceState) {
    LayoutInflater inflater = super.E3(savedInstanceState);
    return inflater.cloneInContext(ri.f.c(inflater, this));
  }

  public final ri.f getComponentManager() {
    // Double-checked locking; the volatile field publishes the instance built under the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  // Injects the fragment only once, on the first attach.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so repeated attaches or a throwing injection never inject twice.
      injected = true;
      ((VolumeDetailInjector) x1()).injectVolumeDetail((VolumeDetailFragment) ui.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context o2() {
    // Null only when super has no context and the recorded flag is false.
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
    // Captured before ensureContextWrapper, so a wrapper tied to another activity fails the check.
    ContextWrapper contextWrapper = this.contextWrapper;
    ui.c_2.c(
        contextWrapper == null || ri.f.d(contextWrapper) == activity,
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

  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  VolumeDetailFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
