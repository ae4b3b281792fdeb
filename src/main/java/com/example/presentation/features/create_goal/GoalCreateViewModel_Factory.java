/*
 * Creates GoalCreateViewModel objects for Dagger. The instance path holds a Provider of
 * UserGoalAddingRepo and resolves it on every get call. The static newInstance holds the single
 * constructor call, so both paths build the view model the same way.
 */
package com.example.presentation.features.create_goal;

import com.norvolio.core_domain.repository.UserGoalAddingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalCreateViewModel_Factory implements Factory<GoalCreateViewModel> {
  private final Provider<UserGoalAddingRepo> addingServiceProvider;

  public GoalCreateViewModel_Factory(Provider<UserGoalAddingRepo> addingServiceProvider) {
    this.addingServiceProvider = addingServiceProvider;
  }

  @Override
  public GoalCreateViewModel get() {
    // Asks the provider anew on each call, so the repo binding's scope decides whether view models
    // share one repo.
    return newInstance(addingServiceProvider.get());
  }

  public static GoalCreateViewModel_Factory create(
      Provider<UserGoalAddingRepo> addingServiceProvider) {
    return new GoalCreateViewModel_Factory(addingServiceProvider);
  }

  public static GoalCreateViewModel newInstance(UserGoalAddingRepo addingService) {
    return new GoalCreateViewModel(addingService);
  }
}
