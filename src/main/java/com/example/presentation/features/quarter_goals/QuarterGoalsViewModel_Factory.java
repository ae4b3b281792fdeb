/*
 * Builds QuarterGoalsViewModel objects for Dagger from a held UserGoalsRepo provider. create()
 * only wraps the provider, get() resolves it and hands the repository to newInstance(), and
 * newInstance() runs the constructor directly.
 */
package com.example.presentation.features.quarter_goals;

import com.norvolio.core_domain.repository.UserGoalsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuarterGoalsViewModel_Factory implements Factory<QuarterGoalsViewModel> {
  private final Provider<UserGoalsRepo> userGoalsServiceProvider;

  public QuarterGoalsViewModel_Factory(Provider<UserGoalsRepo> userGoalsServiceProvider) {
    this.userGoalsServiceProvider = userGoalsServiceProvider;
  }

  @Override
  public QuarterGoalsViewModel get() {
    // The provider is asked again on every call and a new view model is constructed each time, so
    // whether separate view models share one repository depends on how the provider is scoped.
    return newInstance(userGoalsServiceProvider.get());
  }

  public static QuarterGoalsViewModel_Factory create(
      Provider<UserGoalsRepo> userGoalsServiceProvider) {
    return new QuarterGoalsViewModel_Factory(userGoalsServiceProvider);
  }

  public static QuarterGoalsViewModel newInstance(UserGoalsRepo userGoalsService) {
    return new QuarterGoalsViewModel(userGoalsService);
  }
}
