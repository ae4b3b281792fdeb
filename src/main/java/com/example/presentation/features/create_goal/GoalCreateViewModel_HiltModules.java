/*
 * Lists GoalCreateViewModel in Hilt's view model multibindings through two Dagger modules.
 * BindsModule puts the view model itself into the map. KeyModule puts its class key into the
 * matching key set.
 */
package com.example.presentation.features.create_goal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoalCreateViewModel_HiltModules {
  private GoalCreateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected GoalCreateViewModel as a ViewModel entry keyed by its class, so Hilt can
     * find it by that class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoalCreateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoalCreateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker; the class key in the key set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoalCreateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
