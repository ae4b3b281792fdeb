/*
 * Supplies a ProfileInfoRepo by handing the SavedPreferencesRepo from the stored provider to
 * DataModule.providesProfileInfoRepo. The preferences repo is requested inside get(), not at
 * construction, and the result passes a null check.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.SavedPreferencesRepo;
import com.norvolio.core_domain.repository.profile.ProfileInfoRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesProfileInfoRepoFactory
        implements Factory<ProfileInfoRepo> {
    private final DataModule module;

    private final Provider<SavedPreferencesRepo> prefsProvider;

    public DataModule_ProvidesProfileInfoRepoFactory(
            DataModule module, Provider<SavedPreferencesRepo> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ProfileInfoRepo get() {
        // Fetched per call: a provider failure stops here before the module runs, and nothing is
        // cached between calls.
        return providesProfileInfoRepo(module, prefsProvider.get());
    }

    public static DataModule_ProvidesProfileInfoRepoFactory create(
            DataModule module, Provider<SavedPreferencesRepo> prefsProvider) {
        return new DataModule_ProvidesProfileInfoRepoFactory(module, prefsProvider);
    }

    public static ProfileInfoRepo providesProfileInfoRepo(
            DataModule instance, SavedPreferencesRepo prefs) {
        return Preconditions.checkNotNullFromProvides(instance.providesProfileInfoRepo(prefs));
    }
}
