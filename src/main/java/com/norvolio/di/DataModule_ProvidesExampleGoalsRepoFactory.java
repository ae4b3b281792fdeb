/*
 * Supplies an ExampleGoalsRepo from DataModule.providesExampleGoalsRepo, which takes no arguments;
 * the factory holds just the module and caches nothing, so each get() builds through the module
 * again.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.ExampleGoalsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesExampleGoalsRepoFactory  implements
        Factory<ExampleGoalsRepo> {

    private final DataModule module;
    public DataModule_ProvidesExampleGoalsRepoFactory(DataModule module) { this.module = module;}

    @Override
    public ExampleGoalsRepo get() {
        return providesExampleGoalsRepo(module);
    }

    public static DataModule_ProvidesExampleGoalsRepoFactory create(DataModule module) {
        return new DataModule_ProvidesExampleGoalsRepoFactory(module);
    }

    public static ExampleGoalsRepo providesExampleGoalsRepo(DataModule instance) {
        // Throws a NullPointerException when the module returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providesExampleGoalsRepo());
    }
}
