/*
 * Supplies a UserGoalDeleteRepo from DataModule.providesGoalDeleteRepo; only the module is stored,
 * and each get() calls the module method anew, so this class never reuses an instance.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.UserGoalDeleteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesGoalDeleteRepoFactory  implements  Factory<UserGoalDeleteRepo>{

    private final DataModule module;

    public DataModule_ProvidesGoalDeleteRepoFactory(DataModule module) { this.module = module;}

    @Override
    public UserGoalDeleteRepo get() {
        return providesGoalDeleteRepo(module);
    }

    public static DataModule_ProvidesGoalDeleteRepoFactory create(DataModule module) {
        return new DataModule_ProvidesGoalDeleteRepoFactory(module);
    }

    public static UserGoalDeleteRepo providesGoalDeleteRepo(DataModule instance) {
        // The null check throws rather than returning null from the module.
        return Preconditions.checkNotNullFromProvides(instance.providesGoalDeleteRepo());
    }
}
