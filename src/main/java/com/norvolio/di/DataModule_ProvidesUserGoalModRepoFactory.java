/*
 * Supplies a UserGoalModRepo to Dagger by calling DataModule's providesUserGoalModRepo on the held
 * module. Nothing is cached here, so every get() runs the module method again.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.UserGoalModRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesUserGoalModRepoFactory implements Factory<UserGoalModRepo> {
  private final DataModule module;

  public DataModule_ProvidesUserGoalModRepoFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public UserGoalModRepo get() {
    return providesUserGoalModRepo(module);
  }

  public static DataModule_ProvidesUserGoalModRepoFactory create(DataModule module) {
    return new DataModule_ProvidesUserGoalModRepoFactory(module);
  }

  /**
   * A null return from the module fails here with a NullPointerException, so injected classes
   * never receive a null repository.
   */
  public static UserGoalModRepo providesUserGoalModRepo(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserGoalModRepo());
  }
}
