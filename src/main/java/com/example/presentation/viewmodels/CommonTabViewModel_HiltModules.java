/*
 * Registers CommonTabViewModel with Hilt under a lazy class key. BindsModule ties that key in the
 * view-model map to the instance Dagger builds, and KeyModule adds the same key to the key set
 * Hilt uses to tell whether the class can be injected.
 */
package com.example.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonTabViewModel_HiltModules {
  private CommonTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommonTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only membership of the key in the set matters; the value is constant.
      return true;
    }
  }
}
