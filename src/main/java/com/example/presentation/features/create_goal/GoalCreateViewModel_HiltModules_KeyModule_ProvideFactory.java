/*
 * Serves GoalCreateViewModel's key-set flag as a Dagger Factory. Both get and the static provide
 * defer to KeyModule.provide, and create returns one shared instance.
 */
package com.example.presentation.features.create_goal;

import dagger.internal.Factory;

public final class GoalCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoalCreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GoalCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
