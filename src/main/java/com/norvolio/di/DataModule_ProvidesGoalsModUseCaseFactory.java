/*
 * Builds a GoalsModUseCase from three repositories: user goals, user goal deletion and user goal
 * modification. The providers are stored unresolved at construction and each is asked for its
 * repository inside get(), then all three go in that order to DataModule.providesGoalsModUseCase,
 * whose result must not be null.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.UserGoalDeleteRepo;
import com.norvolio.core_domain.repository.UserGoalModRepo;
import com.norvolio.core_domain.repository.UserGoalsRepo;
import com.norvolio.core_domain.usecases.GoalsModUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesGoalsModUseCaseFactory  implements Factory<GoalsModUseCase> {
    private final DataModule module;

    /**
     * One provider field per repository the use case needs; their order here matches the parameter
     * order of the module method.
     */
    private final Provider<UserGoalsRepo> userGoalProvider;

    private final Provider<UserGoalDeleteRepo> userDeleteProvider;

    private final Provider<UserGoalModRepo> userModProvider;

    public DataModule_ProvidesGoalsModUseCaseFactory(
            DataModule module,
            Provider<UserGoalsRepo> userGoalProvider,
            Provider<UserGoalDeleteRepo> userDeleteProvider,
            Provider<UserGoalModRepo> userModProvider) {
        this.module = module;
        this.userGoalProvider = userGoalProvider;
        this.userDeleteProvider = userDeleteProvider;
        this.userModProvider = userModProvider;
    }

    @Override
    public GoalsModUseCase get() {
        // Arguments are evaluated left to right, so userModProvider is called last; if it throws,
        // the other two repositories have already been obtained and no use case is created.
        return providesGoalsModUseCase(
                module,
                userGoalProvider.get(),
                userDeleteProvider.get(),
                userModProvider.get());
    }

    public static DataModule_ProvidesGoalsModUseCaseFactory create(
            DataModule module,
            Provider<UserGoalsRepo> userGoalProvider,
            Provider<UserGoalDeleteRepo> userDeleteProvider,
            Provider<UserGoalModRepo> userModProvider) {
        return new DataModule_ProvidesGoalsModUseCaseFactory(
                module,
                userGoalProvider,
                userDeleteProvider,
                userModProvider);
    }

    public static GoalsModUseCase providesGoalsModUseCase(
            DataModule instance,
            UserGoalsRepo userGoal,
            UserGoalDeleteRepo userDelete,
            UserGoalModRepo userMod) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesGoalsModUseCase(userGoal, userDelete, userMod));
    }

}
