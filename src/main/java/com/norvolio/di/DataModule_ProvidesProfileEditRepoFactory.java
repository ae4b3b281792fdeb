/*
 * Supplies a ProfileEditRepo by giving the SavedPreferencesRepo from the stored provider to
 * DataModule.providesProfileEditRepo. The preferences repo is requested inside get() on every
 * call, after construction has only stored references, and the module result is null-checked
 * before it is returned.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.SavedPreferencesRepo;
import com.norvolio.core_domain.repository.profile.ProfileEditRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesProfileEditRepoFactory
        implements Factory<ProfileEditRepo> {

    private final DataModule module;

    private final Provider<SavedPreferencesRepo> prefsProvider;

    public DataModule_ProvidesProfileEditRepoFactory(
            DataModule module, Provider<SavedPreferencesRepo> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ProfileEditRepo get() {
        // Each call requests the preferences repo afresh and builds through the module again; this
        // class keeps neither.
        return providesProfileEditRepo(module, prefsProvider.get());
    }

    public static DataModule_ProvidesProfileEditRepoFactory create(
            DataModule module, Provider<SavedPreferencesRepo> prefsProvider) {
        return new DataModule_ProvidesProfileEditRepoFactory(module, prefsProvider);
    }

    public static ProfileEditRepo providesProfileEditRepo(
            DataModule instance, SavedPreferencesRepo prefs) {
        return Preconditions.checkNotNullFromProvides(instance.providesProfileEditRepo(prefs));
    }

}
