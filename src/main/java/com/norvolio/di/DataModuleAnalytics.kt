/*
 * Provides one AnalyticsRepo: a MixAnalyticsDecorator holding GoogleAnalyticsImpl and
 * GameAnalyticsImpl in that order. Callers therefore depend on a single interface, however many
 * implementations sit behind it.
 */
package com.norvolio.di

import com.norvolio.domain.repository.AnalyticsRepo
import com.norvolio.feature_analytics.MixAnalyticsDecorator
import com.norvolio.feature_analytics.game_analytics.GameAnalyticsImpl
import com.norvolio.feature_analytics.google_analytics.GoogleAnalyticsImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModuleAnalytics {

    @Provides
    @Singleton
    fun providesAnalyticsRepo(): AnalyticsRepo {
        return MixAnalyticsDecorator(
            listOf(
                GoogleAnalyticsImpl(),
                GameAnalyticsImpl()
            )
        )
    }
}
