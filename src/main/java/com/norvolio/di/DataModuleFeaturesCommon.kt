/*
 * Supplies NotificationBackgroundServiceRepo as a single NotificationBackgroundServiceImpl. It is
 * built with the application context, which lives as long as the process and so matches the
 * singleton's lifetime.
 */
package com.norvolio.di

import android.content.Context
import com.norvolio.domain.repo.NotificationBackgroundServiceRepo
import com.norvolio.features_common.services.NotificationBackgroundServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DataModuleFeaturesCommon {

    @Provides
    @Singleton
    fun providesNotifyBackService(@ApplicationContext context: Context): NotificationBackgroundServiceRepo {
        return NotificationBackgroundServiceImpl(context = context)
    }
}
