/*
 * Binds RemoteConfigRepo to one FirebaseRemoteConfigImpl, created without arguments and shared by
 * every injection point of that interface.
 */
package com.norvolio.di

import com.norvolio.domain.repo.RemoteConfigRepo
import com.norvolio.feature_remote_config.firebase_remote_config.FirebaseRemoteConfigImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RemoteConfigDataModule {

    @Provides
    @Singleton
    fun providesRemoteConfigRepo(): RemoteConfigRepo {
        return FirebaseRemoteConfigImpl()
    }
}
