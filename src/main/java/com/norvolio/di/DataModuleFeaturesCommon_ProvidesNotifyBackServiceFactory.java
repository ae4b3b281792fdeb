/*
 * Supplies a NotificationBackgroundServiceRepo by handing a Context from the stored provider to
 * DataModuleFeaturesCommon.providesNotifyBackService. Construction only stores references; the
 * Context is obtained inside get(), once per call, and the module's result is checked for null
 * before it is returned.
 */
package com.norvolio.di;

import android.content.Context;

import com.norvolio.domain.repo.NotificationBackgroundServiceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModuleFeaturesCommon_ProvidesNotifyBackServiceFactory
        implements Factory<NotificationBackgroundServiceRepo> {
    private final DataModuleFeaturesCommon module;

    private final Provider<Context> contextProvider;

    public DataModuleFeaturesCommon_ProvidesNotifyBackServiceFactory(
            DataModuleFeaturesCommon module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationBackgroundServiceRepo get() {
        // Because nothing is cached here, two get() calls fetch the Context twice and call the
        // module method twice.
        return providesNotifyBackService(module, contextProvider.get());
    }

    public static DataModuleFeaturesCommon_ProvidesNotifyBackServiceFactory create(
            DataModuleFeaturesCommon module, Provider<Context> contextProvider) {
        return new DataModuleFeaturesCommon_ProvidesNotifyBackServiceFactory(module, contextProvider);
    }

    public static NotificationBackgroundServiceRepo providesNotifyBackService(
            DataModuleFeaturesCommon instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesNotifyBackService(context));
    }
}
