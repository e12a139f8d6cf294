package com.torritor.cyvezo.presentation.tableofcontents.volume.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ni.a_2;

import ri.f;

import ui.b_2;
import ui.c_2;
import ui.d_2;

/**
 * Both constructors are package-private, so any subclass must be in this package.
 */
public abstract class TableOfVolumeContentsBottomSheetHiltBase extends BottomSheetDialogFragment implements b_2 {
  private ContextWrapper componentContext;

  private volatile f componentManager;

  private boolean isHiltContext = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  TableOfVolumeContentsBottomSheetHiltBase() {
    super();
  }

  TableOfVolumeContentsBottomSheetHiltBase(int layoutId) {
    super(layoutId);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Calls super.o2(), not the override, because o2() calls ensureContext() and would recurse
      // while componentContext is null.
      componentContext = f.b(super.o2(), this);
      isHiltContext = a_2.a(super.o2());
    }
  }

  @Override
  public LayoutInflater E3(Bundle savedInstanceState) {
    LayoutInflater inflater = super.E3(savedInstanceState);
    return inflater.cloneInContext(f.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context o2() {
    if (super.o2() == null && !isHiltContext) {
      // isHiltContext stays false until ensureContext() runs, so before then a null super.o2()
      // yields null.
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @CallSuper
  @Override
  @MainThread
  public void r3(final Activity activity) {
    super.r3(activity);
    // Read before ensureContext(), so a later attach is checked against the earlier context; the
    // first attach sees null and passes.
    final ContextWrapper componentContext = this.componentContext;
    c_2.c(
        componentContext == null || f.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public void s3(Context context) {
    super.s3(context);
    ensureContext();
    inject();
  }

  /**
   * Returns the component manager of this fragment, creating it on the first call.
   */
  public final f componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // This second check under the lock, with the volatile field, creates the manager only
          // once when threads race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager every time it is called.
   */
  protected f createComponentManager() {
    return new f(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so the other attach callback skips injection; if the injector
      // throws, it is not retried.
      injected = true;
      ((com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsInjector) x1()).inject((com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsBottomSheetDialogFragment) d_2.a(this));
    }
  }

  @Override
  public final Object x1() {
    // The first call here creates the component manager.
    return componentManager().x1();
  }
}
