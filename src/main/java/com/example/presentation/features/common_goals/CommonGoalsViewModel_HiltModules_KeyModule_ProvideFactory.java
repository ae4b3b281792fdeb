/*
 * Supplies KeyModule's constant true as a Dagger Factory; create returns one shared instance held
 * in a nested holder class, so it is built on first use and reused on every later call.
 */
package com.example.presentation.features.common_goals;

import dagger.internal.Factory;

public final class CommonGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommonGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonGoalsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CommonGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
