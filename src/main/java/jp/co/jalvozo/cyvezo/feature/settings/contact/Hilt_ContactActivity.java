/*
 * Gives ContactActivity its Hilt dependencies and its lifecycle-scoped state. Both constructors
 * register a context-available listener whose callback runs inject(). inject() builds the
 * component manager on first use, casts its generated component to ContactActivityInjector and
 * hands it this instance cast to ContactActivity, so the runtime object must be that subclass.
 * onCreate later asks the same manager for its SavedStateHandleHolder, and onDestroy clears it.
 * ViewModel lookups go through Hilt's activity factory, which wraps the default factory of the
 * superclass.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContactActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder lifecycleHolder;
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of
     * getComponentManager also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject() do its work at most once per instance, even if the listener fires again.
     */
    private boolean injected = false;

    Hilt_ContactActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so the listener exists before the activity gets its
        // context. ComponentActivity fires it inside super.onCreate, so the injected fields are
        // ready once that call returns.
        this.addContextListener();
    }

    Hilt_ContactActivity() {
        this.addContextListener();
    }

    private void initializeComponentManager() {
        this.lifecycleHolder = this.getComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default ViewModel creation extras; a valid holder
        // keeps what it already has.
        if (this.lifecycleHolder.isInvalid()) {
            this.lifecycleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }

    }

    // Injects the activity as soon as its context becomes available.
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ContactActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ContactActivityInjector)this.generatedComponent()).injectContactActivity((ContactActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initializeComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHolder != null) {
            this.lifecycleHolder.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
