/*
 * Builds WeekGoalsViewModel objects for Dagger from two held providers, one for UserGoalsRepo and
 * one for UserGoalAddingRepo. create() only packages the providers, get() resolves both and passes
 * them to newInstance(), and newInstance() calls the constructor.
 */
package com.example.presentation.features.week_goals;

import com.norvolio.core_domain.repository.UserGoalAddingRepo;
import com.norvolio.core_domain.repository.UserGoalsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekGoalsViewModel_Factory implements Factory<WeekGoalsViewModel> {
  private final Provider<UserGoalsRepo> userGoalsServiceProvider;

  private final Provider<UserGoalAddingRepo> userGoalAddServiceProvider;

  public WeekGoalsViewModel_Factory(Provider<UserGoalsRepo> userGoalsServiceProvider,
      Provider<UserGoalAddingRepo> userGoalAddServiceProvider) {
    this.userGoalsServiceProvider = userGoalsServiceProvider;
    this.userGoalAddServiceProvider = userGoalAddServiceProvider;
  }

  @Override
  public WeekGoalsViewModel get() {
    // Java evaluates arguments left to right, so the goals repository is obtained before the
    // adding repository. Both providers are asked again on every call, and a new view model is
    // returned.
    return newInstance(userGoalsServiceProvider.get(), userGoalAddServiceProvider.get());
  }

  public static WeekGoalsViewModel_Factory create(
      Provider<UserGoalsRepo> userGoalsServiceProvider,
      Provider<UserGoalAddingRepo> userGoalAddServiceProvider) {
    return new WeekGoalsViewModel_Factory(userGoalsServiceProvider, userGoalAddServiceProvider);
  }

  public static WeekGoalsViewModel newInstance(UserGoalsRepo userGoalsService,
      UserGoalAddingRepo userGoalAddService) {
    return new WeekGoalsViewModel(userGoalsService, userGoalAddService);
  }
}
