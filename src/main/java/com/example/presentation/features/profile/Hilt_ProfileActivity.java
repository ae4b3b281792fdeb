/*
 * Supplies ProfileActivity with its dependencies and its view model factory. A context-available
 * listener added in the constructor calls inject while the activity is created. inject fetches the
 * activity component from a lazily built ActivityComponentManager, casts it to
 * ProfileActivity_GeneratedInjector and injects the subclass. The injected flag makes injection
 * happen once, and double-checked locking makes the manager be created once.
 */
package com.example.presentation.features.profile;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint ProfileActivity: ProfileActivity is injected once, through
 * ProfileActivity_GeneratedInjector, as soon as its context is available, and its view models come from
 * Hilt's view model factory.
 */
public abstract class Hilt_ProfileActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads reading without the lock see the manager only after it is fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileActivity() {
    super();
    // Registered at construction, so fields are injected by the time the subclass's super.onCreate
    // returns.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Created on first use, after the activity is attached to the application.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock, because a thread waiting there may find the manager already
        // built by another.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Flag set ahead of the injector call, so later calls to inject return without doing
      // anything.
      injected = true;
      ((ProfileActivity_GeneratedInjector) this.generatedComponent()).injectProfileActivity(UnsafeCasts.<ProfileActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Unhandled view model types go to the platform default factory wrapped here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
