/*
 * Serves DayGoalsViewModel's key-set flag as a Dagger Factory. get and the static provide both
 * call KeyModule.provide, and create reuses one instance.
 */
package com.example.presentation.features.day_goals;

import dagger.internal.Factory;

public final class DayGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DayGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DayGoalsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class so the single factory is built only when create first runs.
   */
  private static final class InstanceHolder {
    private static final DayGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
