/*
 * Registers QuarterGoalsViewModel with Hilt's view-model machinery under a lazy class key.
 * BindsModule puts the Dagger-built instance into the view-model map, and KeyModule adds the same
 * key to the key set Hilt checks to tell whether the class can be injected.
 */
package com.example.presentation.features.quarter_goals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuarterGoalsViewModel_HiltModules {
  private QuarterGoalsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuarterGoalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuarterGoalsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuarterGoalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set is used; the returned value is constant.
      return true;
    }
  }
}
