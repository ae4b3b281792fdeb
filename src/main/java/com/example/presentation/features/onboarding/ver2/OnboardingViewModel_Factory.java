/*
 * Creates OnboardingViewModel objects for Dagger. The factory keeps a Provider of
 * UserGoalAddingRepo and resolves it on each get call. The static newInstance holds the
 * constructor call that both paths use.
 */
package com.example.presentation.features.onboarding.ver2;

import com.norvolio.core_domain.repository.UserGoalAddingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<UserGoalAddingRepo> addingGoalProvider;

  public OnboardingViewModel_Factory(Provider<UserGoalAddingRepo> addingGoalProvider) {
    this.addingGoalProvider = addingGoalProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // A new provider lookup per call leaves it to the repo binding whether instances share one
    // repo.
    return newInstance(addingGoalProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<UserGoalAddingRepo> addingGoalProvider) {
    return new OnboardingViewModel_Factory(addingGoalProvider);
  }

  public static OnboardingViewModel newInstance(UserGoalAddingRepo addingGoal) {
    return new OnboardingViewModel(addingGoal);
  }
}
