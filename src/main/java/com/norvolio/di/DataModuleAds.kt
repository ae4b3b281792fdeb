/*
 * Binds AdsRepo to a single TestAdsImpl, created with no arguments and shared by every ad
 * consumer.
 */
package com.norvolio.di

import com.norvolio.domain.repo.AdsRepo
import com.norvolio.feature_ads.test.TestAdsImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModuleAds {
    @Provides
    @Singleton
    fun provideAdsRepo(): AdsRepo = TestAdsImpl()
}
