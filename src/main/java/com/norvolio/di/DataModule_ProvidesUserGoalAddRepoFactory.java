/*
 * Supplies a UserGoalAddingRepo from DataModule.providesUserGoalAddRepo, which takes no arguments;
 * the factory stores only the module and calls it again on every get().
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.UserGoalAddingRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesUserGoalAddRepoFactory  implements
        Factory<UserGoalAddingRepo> {
    private final DataModule module;
    public DataModule_ProvidesUserGoalAddRepoFactory(DataModule module) { this.module = module;}

    @Override
    public UserGoalAddingRepo get() {
        return providesUserGoalAddRepo(module);
    }

    public static DataModule_ProvidesUserGoalAddRepoFactory create(DataModule module) {
        return new DataModule_ProvidesUserGoalAddRepoFactory(module);
    }

    public static UserGoalAddingRepo providesUserGoalAddRepo(DataModule instance) {
        // A null from the module is rejected with a NullPointerException, so get() never returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providesUserGoalAddRepo());
    }

}
