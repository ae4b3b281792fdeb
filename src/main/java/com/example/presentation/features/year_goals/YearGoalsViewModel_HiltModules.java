/*
 * Registers YearGoalsViewModel with Hilt under a lazy class key. BindsModule binds that key in the
 * view-model map to the instance Dagger builds, and KeyModule puts the same key into the key set
 * Hilt consults to recognise the class as injectable.
 */
package com.example.presentation.features.year_goals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YearGoalsViewModel_HiltModules {
  private YearGoalsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YearGoalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(YearGoalsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(YearGoalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Hilt reads only which keys exist in this set, so the constant value carries no data.
      return true;
    }
  }
}
