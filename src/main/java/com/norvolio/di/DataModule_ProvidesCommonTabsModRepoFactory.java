/*
 * Supplies a CommonTabsModRepo from DataModule.providesCommonTabsModRepo; the factory stores only
 * the module, so every get() calls the module method again and this class shares no instance.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesCommonTabsModRepoFactory implements Factory<CommonTabsModRepo>  {

    private final DataModule module;

    public DataModule_ProvidesCommonTabsModRepoFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public CommonTabsModRepo get() {
        return providesCommonTabsModRepo(module);
    }

    public static DataModule_ProvidesCommonTabsModRepoFactory create(DataModule module) {
        return new DataModule_ProvidesCommonTabsModRepoFactory(module);
    }
    public static CommonTabsModRepo providesCommonTabsModRepo(DataModule instance) {
        // A null from the module is rejected with a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesCommonTabsModRepo());
    }
}
