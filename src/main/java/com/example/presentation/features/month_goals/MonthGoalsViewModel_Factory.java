/*
 * Creates MonthGoalsViewModel objects for Dagger. The factory stores a Provider of UserGoalsRepo
 * and resolves it on every get call. The static newInstance holds the one constructor call shared
 * by both paths.
 */
package com.example.presentation.features.month_goals;

import com.norvolio.core_domain.repository.UserGoalsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthGoalsViewModel_Factory implements Factory<MonthGoalsViewModel> {
  private final Provider<UserGoalsRepo> userGoalsServiceProvider;

  public MonthGoalsViewModel_Factory(Provider<UserGoalsRepo> userGoalsServiceProvider) {
    this.userGoalsServiceProvider = userGoalsServiceProvider;
  }

  @Override
  public MonthGoalsViewModel get() {
    // The provider is asked on each call, so the repo's binding scope decides whether view models
    // share an instance.
    return newInstance(userGoalsServiceProvider.get());
  }

  public static MonthGoalsViewModel_Factory create(
      Provider<UserGoalsRepo> userGoalsServiceProvider) {
    return new MonthGoalsViewModel_Factory(userGoalsServiceProvider);
  }

  public static MonthGoalsViewModel newInstance(UserGoalsRepo userGoalsService) {
    return new MonthGoalsViewModel(userGoalsService);
  }
}
