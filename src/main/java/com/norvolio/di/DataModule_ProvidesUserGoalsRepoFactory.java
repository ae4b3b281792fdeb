/*
 * Hands out a UserGoalsRepo by delegating to DataModule.providesUserGoalsRepo on the module given
 * at construction. The static create and providesUserGoalsRepo let callers build the factory or
 * fetch a value without an instance.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.UserGoalsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesUserGoalsRepoFactory implements Factory<UserGoalsRepo> {
  private final DataModule module;

  public DataModule_ProvidesUserGoalsRepoFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public UserGoalsRepo get() {
    return providesUserGoalsRepo(module);
  }

  public static DataModule_ProvidesUserGoalsRepoFactory create(DataModule module) {
    return new DataModule_ProvidesUserGoalsRepoFactory(module);
  }

  /**
   * A null result from the module fails fast here with a NullPointerException.
   */
  public static UserGoalsRepo providesUserGoalsRepo(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserGoalsRepo());
  }
}
