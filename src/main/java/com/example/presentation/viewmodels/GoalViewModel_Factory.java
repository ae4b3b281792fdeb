/*
 * Builds GoalViewModel objects for Dagger from four held providers: a UserGoalsRepo, a
 * UserGoalModRepo, a GoalsModUseCase and a GoalsStatUseCase. create() only stores the providers,
 * get() resolves all four and hands them to newInstance(), and newInstance() calls the
 * constructor. The parameter order in all three places must match the constructor's: repositories
 * first, then the modification use case, then the statistics use case.
 */
package com.example.presentation.viewmodels;

import com.norvolio.core_domain.repository.UserGoalModRepo;
import com.norvolio.core_domain.repository.UserGoalsRepo;
import com.norvolio.core_domain.usecases.GoalsModUseCase;
import com.norvolio.core_domain.usecases.GoalsStatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalViewModel_Factory implements Factory<GoalViewModel> {
  private final Provider<UserGoalsRepo> goalsRepoProvider;

  private final Provider<UserGoalModRepo> goalModRepoProvider;

  private final Provider<GoalsModUseCase> goalModUseCaseProvider;

  private final Provider<GoalsStatUseCase> goalsStatUseCaseProvider;

  public GoalViewModel_Factory(Provider<UserGoalsRepo> goalsRepoProvider,
      Provider<UserGoalModRepo> goalModRepoProvider,
      Provider<GoalsModUseCase> goalModUseCaseProvider,
      Provider<GoalsStatUseCase> goalsStatUseCaseProvider) {
    this.goalsRepoProvider = goalsRepoProvider;
    this.goalModRepoProvider = goalModRepoProvider;
    this.goalModUseCaseProvider = goalModUseCaseProvider;
    this.goalsStatUseCaseProvider = goalsStatUseCaseProvider;
  }

  @Override
  public GoalViewModel get() {
    // Java evaluates these left to right, so the providers are queried in field order. Every call
    // resolves all four again and builds a new view model, so any sharing of dependencies between
    // view models comes only from how each provider is scoped.
    return newInstance(goalsRepoProvider.get(), goalModRepoProvider.get(), goalModUseCaseProvider.get(), goalsStatUseCaseProvider.get());
  }

  public static GoalViewModel_Factory create(Provider<UserGoalsRepo> goalsRepoProvider,
      Provider<UserGoalModRepo> goalModRepoProvider,
      Provider<GoalsModUseCase> goalModUseCaseProvider,
      Provider<GoalsStatUseCase> goalsStatUseCaseProvider) {
    return new GoalViewModel_Factory(goalsRepoProvider, goalModRepoProvider, goalModUseCaseProvider, goalsStatUseCaseProvider);
  }

  /**
   * Allows construction with already-resolved dependencies, without going through any provider.
   */
  public static GoalViewModel newInstance(UserGoalsRepo goalsRepo, UserGoalModRepo goalModRepo,
      GoalsModUseCase goalModUseCase, GoalsStatUseCase goalsStatUseCase) {
    return new GoalViewModel(goalsRepo, goalModRepo, goalModUseCase, goalsStatUseCase);
  }
}
