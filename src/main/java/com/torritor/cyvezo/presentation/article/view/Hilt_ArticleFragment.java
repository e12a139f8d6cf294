package com.torritor.cyvezo.presentation.article.view;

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
 * Base for ArticleFragment. It wraps the fragment's context once and injects the fragment at most
 * once.
 */
public abstract class Hilt_ArticleFragment extends  Fragment implements b_2 {
  private ContextWrapper componentContext;

  private volatile f componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix = false;

  Hilt_ArticleFragment() {
  }

  Hilt_ArticleFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context o2() {
    // Without an attached context this stays null unless the fix is disabled.
    if (super.o2() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // This runs only once. Later calls keep the first wrapper even if super.o2() starts
      // returning a different context.
      componentContext =  f.b(super.o2(), this);
      disableGetContextFix = a_2.a(super.o2());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void r3(Activity activity) {
    super.r3(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The check holds when no wrapper exists yet, or when f.d of the wrapper is this same
    // activity. Any other activity makes it false.
    c_2.c(
        wrappedActivity == null || f.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void s3(Context context) {
    super.s3(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater E3(Bundle savedInstanceState) {
    LayoutInflater inflater = super.E3(savedInstanceState);
    // The inflater is cloned so that views this fragment inflates get the f.c context and not the
    // plain one.
    return inflater.cloneInContext(f.c(inflater, this));
  }

  @Override
  public final Object x1() {
    return componentManager().x1();
  }

  public final f componentManager() {
    // This is double-checked locking. Because the field is volatile, the unlocked read sees a
    // fully built manager, and at most one is created.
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
    if (!injected) {
      // The flag is set before the call, so if injection throws it is not retried, and repeated
      // attaches inject only once.
      injected = true;
      ((ArticleFragmentInjector) x1()).injectArticleFragment(d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
