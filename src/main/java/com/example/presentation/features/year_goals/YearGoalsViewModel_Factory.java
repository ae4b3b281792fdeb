/*
 * Builds YearGoalsViewModel objects for Dagger from one held UserGoalsRepo provider. get()
 * resolves the provider and passes the repository to newInstance(), which calls the constructor,
 * while create() only stores the provider in a new factory.
 */
package com.example.presentation.features.year_goals;

import com.norvolio.core_domain.repository.UserGoalsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YearGoalsViewModel_Factory implements Factory<YearGoalsViewModel> {
  private final Provider<UserGoalsRepo> userGoalsProvider;

  public YearGoalsViewModel_Factory(Provider<UserGoalsRepo> userGoalsProvider) {
    this.userGoalsProvider = userGoalsProvider;
  }

  @Override
  public YearGoalsViewModel get() {
    // A new view model is produced on every call, with the repository fetched from the provider
    // each time.
    return newInstance(userGoalsProvider.get());
  }

  public static YearGoalsViewModel_Factory create(
      Provider<UserGoalsRepo> userGoalsProvider) {
    return new YearGoalsViewModel_Factory(userGoalsProvider);
  }

  public static YearGoalsViewModel newInstance(UserGoalsRepo userGoals) {
    return new YearGoalsViewModel(userGoals);
  }
}
