/*
 * Sets up Hilt field injection for GalreNexFragment. On attach, the host context is wrapped in a
 * component-aware wrapper, then the fragment's fields are injected once through the
 * GalreNexFragmentInjector entry point. The component manager is built lazily and shared by
 * generatedComponent. getContext and the layout inflater hand out wrapped contexts, so lookups
 * resolve through this fragment's component, and ViewModels come from Hilt's fragment factory.
 */
package app.premium;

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

/**
 * Base of GalreNexFragment that sets up its Hilt component and field injection.
 */
public abstract class PremiumBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager when
     * another thread has just set it.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean disableGetContext = false;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the fields from being injected twice
     * on one attach.
     */
    private boolean injected = false;

    PremiumBaseFragment(int layoutId) {
        super(layoutId);
    }

    private void injectIfNecessary() {
        // The wrapper is built once per instance and reused on later attaches; onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper, so views this fragment inflates can reach its
        // component as well.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Casts this to GalreNexFragment; any other subclass throws ClassCastException here.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GalreNexFragmentInjector) this.generatedComponent()).inject(
                    (GalreNexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // disableGetContext is false until the first attach, so a detached fragment returns null
        // here, as Fragment.getContext does.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.injectIfNecessary();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity fails here with IllegalStateException,
        // because its wrapper and component would still point at the first activity.
        Preconditions.checkState(
                this.contextWrapper == null
                        || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        // Runs after super.onAttach so the host activity, and through it the parent component, is
        // already available.
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
