/*
 * Wraps KeyModule.provide() for CommonTabViewModel as a Dagger Factory of Boolean. get() and the
 * static provide() both return its constant, and create() hands out one shared instance.
 */
package com.example.presentation.viewmodels;

import dagger.internal.Factory;

public final class CommonTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommonTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on create()'s first access, so INSTANCE is created once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final CommonTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
