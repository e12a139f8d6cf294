/*
 * Hilt base for the create-comment fragment. Attaching builds the fragment context wrapper once,
 * then casts the lazily created component to CreateCommentInjector and injects this instance as a
 * CreateCommentFragment. A flag makes injection happen only once per instance. getContext, the
 * layout inflater and the default ViewModel factory are each wrapped around this fragment, and
 * onAttach always prepares the wrapper before injecting.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CreateCommentBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initContext runs; afterwards it decides whether getContext keeps returning
   * the wrapper once the host context is null.
   */
  private boolean contextIsReady = false;

  /**
   * Volatile so the lock-free first check in componentManager sees a complete manager.
   */
  private volatile FragmentComponentManager componentManagerField;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so later attach callbacks skip injection.
   */
  private boolean injected = false;

  /**
   * Package-private constructors: the no-arg one sets no content layout, and the int one forwards
   * a layout id to Fragment.
   */
  CreateCommentBaseFragment() {}

  CreateCommentBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Built only when no wrapper exists yet, so every later attach keeps the first one.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // True when Hilt's getContext fix is disabled, which lets getContext return the stale
      // wrapper after detach.
      contextIsReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper built from this inflater and fragment gives inflated views a
    // fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Get the ComponentManager for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: one manager per instance, and the overridable createComponentManager
    // runs at most once, under the lock.
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  /**
   * Creates a new {@link FragmentComponentManager}. This method can be overridden by subclasses.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the generated Component once. This method can be overridden by subclasses.
   */
  protected void inject() {
    // unsafeCast is unchecked, so a subclass that is not a CreateCommentFragment throws a cast
    // error at the injector call.
    if (!injected) {
      injected = true;
      ((CreateCommentInjector) generatedComponent()).injectCreateComment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the superclass default factory given here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null. After the wrapper exists with the fix disabled,
    // it keeps returning the wrapper even when the host context is null.
    if (super.getContext() == null && !contextIsReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Only once a wrapper exists: a re-attach must come from the activity that wrapper was built
    // for, since it is never replaced.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Wrapper before injection; repeat calls are no-ops because of the null check and the injected
    // flag.
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload, so a second pass through either overload changes
    // nothing.
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to componentManager, which creates the manager on the first call.
    return componentManager().generatedComponent();
  }
}
