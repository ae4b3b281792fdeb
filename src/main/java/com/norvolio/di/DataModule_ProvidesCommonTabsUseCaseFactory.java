/*
 * Builds a CommonTabsUseCase from four repositories: user goals, user goal deletion, common tab
 * deletion and goal tab modification. Each comes from its own provider, and all four are resolved
 * inside get(), not at construction, then passed in that fixed order to
 * DataModule.providesCommonTabsUseCase. The static providesCommonTabsUseCase does the same with
 * ready-made repositories and rejects a null result.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.GoalTabModRepo;
import com.norvolio.core_domain.repository.UserGoalDeleteRepo;
import com.norvolio.core_domain.repository.UserGoalsRepo;
import com.norvolio.core_domain.repository.common_tab.CommonTabsDeleteRepo;
import com.norvolio.core_domain.usecases.CommonTabsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesCommonTabsUseCaseFactory
        implements Factory<CommonTabsUseCase> {
    private final DataModule module;

    /**
     * The four providers are kept unresolved so each repository is requested only when a use case
     * is requested.
     */
    private final Provider<UserGoalsRepo> userGoalProvider;

    private final Provider<UserGoalDeleteRepo> userGoalDeleteProvider;

    private final Provider<CommonTabsDeleteRepo> commonTabsDeleteRepoProvider;

    private final Provider<GoalTabModRepo> goalTabModProvider;

    public DataModule_ProvidesCommonTabsUseCaseFactory(
            DataModule module,
            Provider<UserGoalsRepo> userGoalProvider,
            Provider<UserGoalDeleteRepo> userGoalDeleteProvider,
            Provider<CommonTabsDeleteRepo> commonTabsDeleteRepoProvider,
            Provider<GoalTabModRepo> goalTabModProvider) {
        this.module = module;
        this.userGoalProvider = userGoalProvider;
        this.userGoalDeleteProvider = userGoalDeleteProvider;
        this.commonTabsDeleteRepoProvider = commonTabsDeleteRepoProvider;
        this.goalTabModProvider = goalTabModProvider;
    }

    @Override
    public CommonTabsUseCase get() {
        // Java evaluates arguments left to right, so the repos are requested in the order listed;
        // if goalTabModProvider throws, the first three have already been obtained and the module
        // method never runs.
        return providesCommonTabsUseCase(
                module,
                userGoalProvider.get(),
                userGoalDeleteProvider.get(),
                commonTabsDeleteRepoProvider.get(),
                goalTabModProvider.get());
    }

    public static DataModule_ProvidesCommonTabsUseCaseFactory create(
            DataModule module,
            Provider<UserGoalsRepo> userGoalProvider,
            Provider<UserGoalDeleteRepo> userGoalDeleteProvider,
            Provider<CommonTabsDeleteRepo> commonTabsDeleteRepoProvider,
            Provider<GoalTabModRepo> goalTabModProvider) {
        return new DataModule_ProvidesCommonTabsUseCaseFactory(
                module,
                userGoalProvider,
                userGoalDeleteProvider,
                commonTabsDeleteRepoProvider,
                goalTabModProvider);
    }

    public static CommonTabsUseCase providesCommonTabsUseCase(
            DataModule instance,
            UserGoalsRepo userGoal,
            UserGoalDeleteRepo userGoalDelete,
            CommonTabsDeleteRepo commonTabsDeleteRepo,
            GoalTabModRepo goalTabMod) {
        // The four repositories are forwarded unchanged and in the same order; a null from the
        // module ends in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.providesCommonTabsUseCase(
                        userGoal, userGoalDelete, commonTabsDeleteRepo, goalTabMod));
    }
}
