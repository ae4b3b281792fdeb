/*
 * Registers GoalViewModel with Hilt under a lazy class key. BindsModule binds that key in the
 * view-model map to the Dagger-built instance, and KeyModule adds the same key to the key set Hilt
 * checks to treat the class as injectable.
 */
package com.example.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoalViewModel_HiltModules {
  private GoalViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses only which keys are present; this true is fixed.
      return true;
    }
  }
}
