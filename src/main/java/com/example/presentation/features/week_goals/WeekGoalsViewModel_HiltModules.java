/*
 * Registers WeekGoalsViewModel with Hilt under a lazy class key. BindsModule maps that key to the
 * instance Dagger constructs through its factory, and KeyModule adds the same key to the key set
 * Hilt reads when it decides whether the class is injectable.
 */
package com.example.presentation.features.week_goals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeekGoalsViewModel_HiltModules {
  private WeekGoalsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeekGoalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WeekGoalsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeekGoalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The set records only the key; this constant true is what fills the map entry.
      return true;
    }
  }
}
