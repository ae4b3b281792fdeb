/*
 * Supplies an AdsRepo by calling DataModuleAds.provideAdsRepo with no arguments; the factory holds
 * only the module and keeps no result, so each get() calls the module again.
 */
package com.norvolio.di;

import com.norvolio.domain.repo.AdsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleAds_ProvideAdsRepoFactory  implements
        Factory<AdsRepo> {

    private final DataModuleAds module;

    public DataModuleAds_ProvideAdsRepoFactory(DataModuleAds module) {this.module = module;}

    @Override
    public AdsRepo get() {
        return provideAdsRepo(module);
    }

    public static DataModuleAds_ProvideAdsRepoFactory create(DataModuleAds module) {
        return new DataModuleAds_ProvideAdsRepoFactory(module);
    }

    public static AdsRepo provideAdsRepo(DataModuleAds instance) {
        // A null from the module method ends in a NullPointerException instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideAdsRepo());
    }
}
