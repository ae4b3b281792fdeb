/*
 * Builds MainActivityViewModel instances for the dependency graph from six providers, one for each
 * constructor argument. The constructor or create() stores the providers, and each get() then
 * pulls a value from every provider in turn and hands them to newInstance, which calls the view
 * model constructor. No view model is cached here, so every get() yields a new object.
 */
package com.norvolio.weeks12year.presentation.viewmodels;

import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo;
import com.norvolio.domain.repo.AdsRepo;
import com.norvolio.domain.repo.NotificationBackgroundServiceRepo;
import com.norvolio.domain.repo.RemoteConfigRepo;
import com.norvolio.domain.repository.AnalyticsRepo;
import com.norvolio.domain.services.PurchaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<CommonTabsModRepo> tabsRepoProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<NotificationBackgroundServiceRepo> notifyBackServiceProvider;

  private final Provider<AdsRepo> adsProvider;

  private final Provider<AnalyticsRepo> analyticsProvider;

  private final Provider<RemoteConfigRepo> remoteConfigProvider;

  public MainActivityViewModel_Factory(Provider<CommonTabsModRepo> tabsRepoProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<NotificationBackgroundServiceRepo> notifyBackServiceProvider,
      Provider<AdsRepo> adsProvider, Provider<AnalyticsRepo> analyticsProvider,
      Provider<RemoteConfigRepo> remoteConfigProvider) {
    this.tabsRepoProvider = tabsRepoProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.notifyBackServiceProvider = notifyBackServiceProvider;
    this.adsProvider = adsProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are read in constructor-argument order on every call, so a provider that builds
    // new objects is asked for one again each time.
    return newInstance(tabsRepoProvider.get(), purchaseServiceProvider.get(), notifyBackServiceProvider.get(), adsProvider.get(), analyticsProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the arguments must be passed in the same
   * order as the fields they fill.
   */
  public static MainActivityViewModel_Factory create(
      Provider<CommonTabsModRepo> tabsRepoProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<NotificationBackgroundServiceRepo> notifyBackServiceProvider,
      Provider<AdsRepo> adsProvider, Provider<AnalyticsRepo> analyticsProvider,
      Provider<RemoteConfigRepo> remoteConfigProvider) {
    return new MainActivityViewModel_Factory(tabsRepoProvider, purchaseServiceProvider, notifyBackServiceProvider, adsProvider, analyticsProvider, remoteConfigProvider);
  }

  /**
   * Constructs the view model directly from ready values, skipping the providers; the argument
   * order must match MainActivityViewModel's constructor.
   */
  public static MainActivityViewModel newInstance(CommonTabsModRepo tabsRepo,
      PurchaseService purchaseService, NotificationBackgroundServiceRepo notifyBackService,
      AdsRepo ads, AnalyticsRepo analytics, RemoteConfigRepo remoteConfig) {
    return new MainActivityViewModel(tabsRepo, purchaseService, notifyBackService, ads, analytics, remoteConfig);
  }
}
