/*
 * Presents KeyModule.provide() for YearGoalsViewModel as a Dagger Factory of Boolean. get() and
 * the static provide() forward to it, and create() returns one shared instance.
 */
package com.example.presentation.features.year_goals;

import dagger.internal.Factory;

public final class YearGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YearGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YearGoalsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this nested class happens on create()'s first use, so INSTANCE is built once and only
   * when first needed.
   */
  private static final class InstanceHolder {
    private static final YearGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YearGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
