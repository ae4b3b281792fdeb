/*
 * Registers CommonGoalsViewModel in Hilt's view model maps under a lazy class key: BindsModule
 * puts the instance into the ViewModel map, and KeyModule adds an entry to the key set that marks
 * the class as known.
 */
package com.example.presentation.features.common_goals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonGoalsViewModel_HiltModules {
  private CommonGoalsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonGoalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommonGoalsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonGoalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value acts only as a marker; the map key carries the meaning.
      return true;
    }
  }
}
