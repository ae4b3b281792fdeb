/*
 * Registers BillingViewModel with Hilt's view-model lookup. BindsModule, installed in ViewModelC,
 * adds it to the class-keyed ViewModel map. KeyModule, installed in ActivityRetainedC, adds its
 * class to the key set.
 */
package com.norvolio.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillingViewModel_HiltModules {
  private BillingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no choice: only the presence of the BillingViewModel key in the set
      // matters.
      return true;
    }
  }
}
