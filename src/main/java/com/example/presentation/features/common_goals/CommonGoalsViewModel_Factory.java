/*
 * Builds CommonGoalsViewModel for Dagger from four repository providers held in fields. The
 * constructor or create stores the providers, and each get() call asks all four for a repository
 * at that moment and passes them to newInstance, which calls the view model's constructor in the
 * order user goals, common tabs, tab mods, goal tab mod.
 */
package com.example.presentation.features.common_goals;

import com.norvolio.core_domain.repository.GoalTabModRepo;
import com.norvolio.core_domain.repository.UserGoalsRepo;
import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo;
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonGoalsViewModel_Factory implements Factory<CommonGoalsViewModel> {
  private final Provider<UserGoalsRepo> userGoalsProvider;

  private final Provider<CommonTabsRepo> commonTabsRepoProvider;

  private final Provider<CommonTabsModRepo> tabsModRepoProvider;

  private final Provider<GoalTabModRepo> goalTabModProvider;

  public CommonGoalsViewModel_Factory(Provider<UserGoalsRepo> userGoalsProvider,
      Provider<CommonTabsRepo> commonTabsRepoProvider,
      Provider<CommonTabsModRepo> tabsModRepoProvider,
      Provider<GoalTabModRepo> goalTabModProvider) {
    this.userGoalsProvider = userGoalsProvider;
    this.commonTabsRepoProvider = commonTabsRepoProvider;
    this.tabsModRepoProvider = tabsModRepoProvider;
    this.goalTabModProvider = goalTabModProvider;
  }

  @Override
  public CommonGoalsViewModel get() {
    // The providers are asked only here, not when the factory is built, so repositories are
    // resolved once per view model request; the argument order must match the constructor
    // parameters of CommonGoalsViewModel.
    return newInstance(userGoalsProvider.get(), commonTabsRepoProvider.get(), tabsModRepoProvider.get(), goalTabModProvider.get());
  }

  public static CommonGoalsViewModel_Factory create(Provider<UserGoalsRepo> userGoalsProvider,
      Provider<CommonTabsRepo> commonTabsRepoProvider,
      Provider<CommonTabsModRepo> tabsModRepoProvider,
      Provider<GoalTabModRepo> goalTabModProvider) {
    return new CommonGoalsViewModel_Factory(userGoalsProvider, commonTabsRepoProvider, tabsModRepoProvider, goalTabModProvider);
  }

  /**
   * Static, so a caller that already holds the four repositories can build the view model without
   * a factory.
   */
  public static CommonGoalsViewModel newInstance(UserGoalsRepo userGoalsRepo,
      CommonTabsRepo commonTabsRepo, CommonTabsModRepo tabsModRepo, GoalTabModRepo goalTabModRepo) {
    return new CommonGoalsViewModel(userGoalsRepo, commonTabsRepo, tabsModRepo, goalTabModRepo);
  }
}
