/*
 * Creates DayGoalsViewModel objects for Dagger. The factory keeps a Provider of UserGoalsRepo and
 * resolves it on each get. The static newInstance holds the constructor call that both paths use.
 */
package com.example.presentation.features.day_goals;

import com.norvolio.core_domain.repository.UserGoalsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayGoalsViewModel_Factory implements Factory<DayGoalsViewModel> {
  private final Provider<UserGoalsRepo> userGoalsProvider;

  public DayGoalsViewModel_Factory(Provider<UserGoalsRepo> userGoalsProvider) {
    this.userGoalsProvider = userGoalsProvider;
  }

  @Override
  public DayGoalsViewModel get() {
    // A fresh provider lookup per call leaves the repo's sharing up to its binding scope.
    return newInstance(userGoalsProvider.get());
  }

  public static DayGoalsViewModel_Factory create(Provider<UserGoalsRepo> userGoalsProvider) {
    return new DayGoalsViewModel_Factory(userGoalsProvider);
  }

  public static DayGoalsViewModel newInstance(UserGoalsRepo userGoals) {
    return new DayGoalsViewModel(userGoals);
  }
}
