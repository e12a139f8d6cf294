/*
 * Abstract base that adds dependency injection to DownloadPreferenceFragment on top of
 * SettingsPreferenceFragment. Attaching creates a component-aware ContextWrapper from the
 * inherited context and then injects once by casting the lazily built component to
 * DownloadPreferenceFragmentInjector. getContext hands out that wrapper, the layout inflater is
 * cloned onto a wrapper, and the ViewModel factory is wrapped so DI can build ViewModels. The
 * wrapper null check and the injected flag make a second attach harmless.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseDownloadPreferenceFragment extends SettingsPreferenceFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so a manager published under componentLock is seen fully built by readers that skip
     * the lock.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean parentContextChecked = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * super.getContext here is SettingsPreferenceFragment's; the wrapper and the fix flag are both
     * fixed on the first call.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater resolve their injections against this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps createComponentManager to one call even if two threads race
        // here.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injected ViewModels come from the DI graph; any others fall through to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: called before attach, super context is null and parentContextChecked is false,
        // so the result is null. After attach, if the fix flag was true, a detached fragment still
        // gets its cached wrapper.
        if (super.getContext() == null && !this.parentContextChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching with an activity different from the existing wrapper's fails this state
        // check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        // Setting the flag before injecting means the fragment is injected at most once, even if
        // injection throws.
        if (!this.injected) {
            this.injected = true;
            ((DownloadPreferenceFragmentInjector) generatedComponent()).injectDownloadPreferenceFragment((DownloadPreferenceFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
