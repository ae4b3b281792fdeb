/*
 * Runs app startup work for the main activity. initModules sets up notifications, analytics, ads
 * and purchases without waiting for them, while the suspend loadData waits for remote config,
 * seeds a first tab once and opens the one-time screens. Flags in Preferences record which steps
 * have already run.
 */
package com.norvolio.weeks12year.presentation.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.presentation.R
import com.example.presentation.features.notifications_allow.NotificationsAllowActivity
import com.example.presentation.features.onboarding.OnboardingActivity
import com.example.presentation.internal.Info
import com.example.presentation.internal.Preferences
import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo
import com.norvolio.core_utils.Utils
import com.norvolio.domain.repo.AdsRepo
import com.norvolio.domain.repo.NotificationBackgroundServiceRepo
import com.norvolio.domain.repo.RemoteConfigRepo
import com.norvolio.domain.repository.AnalyticsRepo
import com.norvolio.domain.services.PurchaseService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val tabsRepo: CommonTabsModRepo,
    val purchaseService: PurchaseService,
    val notifyBackService: NotificationBackgroundServiceRepo,
    val ads: AdsRepo,
    val analytics: AnalyticsRepo,
    val remoteConfig: RemoteConfigRepo
) : ViewModel() {

    val isFirstInited: Boolean
        get() = Preferences.isFirstLaunchInited

    /**
     * The flag is written only after createTab returns, so if tab creation throws, it stays false
     * and the next loadData retries; the result is always true.
     */
    suspend fun initFirstLaunchActions(): Boolean {
        tabsRepo.createTab("List 1")
        Preferences.isFirstLaunchInited = true
        return true
    }

    fun initModules(context: Context) {
        Utils.createNotificationChannel(context)
        analytics.init(context)
        ads.init(context)  {}
        notifyBackService.scheduleNotificationEveryDay(
            Info.context.getString(R.string.notify_how_about_goals),
            Info.context.getString(R.string.notify_lets_see_today),
            8,
            45
        )
        // Launched in viewModelScope, so initModules returns without waiting, and purchase setup
        // is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            launch { purchaseService.init() }
        }
    }

    suspend fun initAsyncModules() {
        // withContext waits for the coroutines launched in its block, so the caller resumes only
        // after remoteConfig.init() finishes on IO.
        withContext(Dispatchers.IO) {
            launch { remoteConfig.init() }
        }
    }

    /**
     * Fetches the remote config, prepares the first launch, then opens the screens a new user
     * meets once: the notification request and, on top of it, the onboarding.
     */
    suspend fun loadData(activity: Activity, context: Context) {
        // Awaited first, so the StartOnboarding lookup below runs after config setup.
        initAsyncModules()
        if (!isFirstInited) initFirstLaunchActions()
        if (!Preferences.isNotifyScreenLaunched) {
            // Set before starting the screen, so the request opens at most once.
            Preferences.isNotifyScreenLaunched = true
            activity.startActivity(Intent(context, NotificationsAllowActivity::class.java))
        }
        // Started last, so it lies above the notification screen and is seen first.
        if (!Preferences.isOnboardingLaunched && remoteConfig.getBoolean("StartOnboarding"))
            activity.startActivity(OnboardingActivity.getIntent(context))
    }

}
