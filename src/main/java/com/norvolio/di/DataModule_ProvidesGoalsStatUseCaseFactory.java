/*
 * Supplies a GoalsStatUseCase by passing a UserGoalsRepo from the stored provider into
 * DataModule.providesGoalsStatUseCase. The repository is requested from the provider only inside
 * get(), before the use case is made on each call.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.UserGoalsRepo;
import com.norvolio.core_domain.usecases.GoalsStatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesGoalsStatUseCaseFactory  implements Factory<GoalsStatUseCase> {
    private final DataModule module;

    private final Provider<UserGoalsRepo> goalsRepoProvider;

    public DataModule_ProvidesGoalsStatUseCaseFactory(
            DataModule module, Provider<UserGoalsRepo> goalsRepoProvider) {
        this.module = module;
        this.goalsRepoProvider = goalsRepoProvider;
    }

    @Override
    public GoalsStatUseCase get() {
        // The provider runs first; if it fails the module method is never called. Nothing is
        // cached, so a second call repeats both steps.
        return providesGoalsStatUseCase(module, goalsRepoProvider.get());
    }

    public static DataModule_ProvidesGoalsStatUseCaseFactory create(
            DataModule module, Provider<UserGoalsRepo> goalsRepoProvider) {
        return new DataModule_ProvidesGoalsStatUseCaseFactory(module, goalsRepoProvider);
    }

    public static GoalsStatUseCase providesGoalsStatUseCase(
            DataModule instance, UserGoalsRepo goalsRepo) {
        return Preconditions.checkNotNullFromProvides(instance.providesGoalsStatUseCase(goalsRepo));
    }
}
