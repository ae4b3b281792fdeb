/*
 * Supplies an AnalyticsRepo by calling DataModuleAnalytics.providesAnalyticsRepo, which takes no
 * arguments. The factory stores only the module and caches nothing, so each get() reaches the
 * module method afresh.
 */
package com.norvolio.di;

import com.norvolio.domain.repository.AnalyticsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleAnalytics_ProvidesAnalyticsRepoFactory
        implements Factory<AnalyticsRepo> {

    private final DataModuleAnalytics module;

    public DataModuleAnalytics_ProvidesAnalyticsRepoFactory(DataModuleAnalytics module) {
        this.module = module;
    }

    @Override
    public AnalyticsRepo get() {
        return providesAnalyticsRepo(module);
    }

    public static DataModuleAnalytics_ProvidesAnalyticsRepoFactory create(DataModuleAnalytics module) {
        return new DataModuleAnalytics_ProvidesAnalyticsRepoFactory(module);
    }

    public static AnalyticsRepo providesAnalyticsRepo(DataModuleAnalytics instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsRepo());
    }

}
