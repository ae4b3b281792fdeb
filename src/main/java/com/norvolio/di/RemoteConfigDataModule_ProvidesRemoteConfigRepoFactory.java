/*
 * Lets Dagger obtain a RemoteConfigRepo on demand. get() routes through the static
 * providesRemoteConfigRepo, which calls the module's method on every call and keeps no result.
 */
package com.norvolio.di;

import com.norvolio.domain.repo.RemoteConfigRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigDataModule_ProvidesRemoteConfigRepoFactory implements Factory<RemoteConfigRepo> {
  private final RemoteConfigDataModule module;

  public RemoteConfigDataModule_ProvidesRemoteConfigRepoFactory(RemoteConfigDataModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigRepo get() {
    return providesRemoteConfigRepo(module);
  }

  public static RemoteConfigDataModule_ProvidesRemoteConfigRepoFactory create(
      RemoteConfigDataModule module) {
    return new RemoteConfigDataModule_ProvidesRemoteConfigRepoFactory(module);
  }

  /**
   * Rejects a null return from the module with a NullPointerException rather than passing it on to
   * injected classes.
   */
  public static RemoteConfigRepo providesRemoteConfigRepo(RemoteConfigDataModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesRemoteConfigRepo());
  }
}
