/*
 * Supplies a SavedPreferencesRepo by passing a Context from the stored provider to
 * DataModule.providesSavedPrefsRepo. Its result is the type that the profile info and profile edit
 * factories request through their providers.
 */
package com.norvolio.di;

import android.content.Context;

import com.norvolio.core_domain.repository.SavedPreferencesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesSavedPrefsRepoFactory
        implements Factory<SavedPreferencesRepo> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public DataModule_ProvidesSavedPrefsRepoFactory(
            DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SavedPreferencesRepo get() {
        // The Context is fetched on each call and nothing is cached, so each get() runs the module
        // method again.
        return providesSavedPrefsRepo(module, contextProvider.get());
    }

    public static DataModule_ProvidesSavedPrefsRepoFactory create(
            DataModule module, Provider<Context> contextProvider) {
        return new DataModule_ProvidesSavedPrefsRepoFactory(module, contextProvider);
    }

    public static SavedPreferencesRepo providesSavedPrefsRepo(
            DataModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesSavedPrefsRepo(context));
    }
}
