/*
 * Wraps KeyModule.provide() for WeekGoalsViewModel as a Dagger Factory of Boolean. Both get() and
 * the static provide() return its constant, and create() hands back a single shared instance.
 */
package com.example.presentation.features.week_goals;

import dagger.internal.Factory;

public final class WeekGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeekGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeekGoalsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class is loaded on create()'s first access, so INSTANCE is constructed lazily and exactly
   * once by the JVM.
   */
  private static final class InstanceHolder {
    private static final WeekGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeekGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
