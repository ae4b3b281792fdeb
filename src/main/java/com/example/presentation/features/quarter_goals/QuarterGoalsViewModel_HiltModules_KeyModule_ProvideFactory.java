/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() and the static provide() both
 * forward to it, and create() returns one shared instance.
 */
package com.example.presentation.features.quarter_goals;

import dagger.internal.Factory;

public final class QuarterGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuarterGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuarterGoalsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class only when create() first touches it, so the single
   * instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final QuarterGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarterGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
