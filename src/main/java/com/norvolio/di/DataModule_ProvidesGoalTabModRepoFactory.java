/*
 * Supplies a GoalTabModRepo by calling DataModule.providesGoalTabModRepo, which needs no
 * dependencies. The constructor and create() only store the module; the repo is built inside
 * get(), once per call.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.GoalTabModRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesGoalTabModRepoFactory implements Factory<GoalTabModRepo> {

    private final DataModule module;

    public DataModule_ProvidesGoalTabModRepoFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public GoalTabModRepo get() {
        return providesGoalTabModRepo(module);
    }

    public static DataModule_ProvidesGoalTabModRepoFactory create(DataModule module) {
        return new DataModule_ProvidesGoalTabModRepoFactory(module);
    }

    public static GoalTabModRepo providesGoalTabModRepo(DataModule instance) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesGoalTabModRepo());
    }
}
