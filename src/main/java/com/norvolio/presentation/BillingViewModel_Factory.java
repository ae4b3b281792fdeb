/*
 * Builds BillingViewModel instances for Dagger. get() pulls a PurchaseService from the provider at
 * call time and passes it to the constructor, so each call yields a new view model.
 */
package com.norvolio.presentation;

import com.norvolio.domain.services.PurchaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  public BillingViewModel_Factory(Provider<PurchaseService> purchaseServiceProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public BillingViewModel get() {
    return newInstance(purchaseServiceProvider.get());
  }

  public static BillingViewModel_Factory create(
      Provider<PurchaseService> purchaseServiceProvider) {
    return new BillingViewModel_Factory(purchaseServiceProvider);
  }

  /**
   * Lets callers construct the view model directly when they already hold a PurchaseService,
   * without going through a provider.
   */
  public static BillingViewModel newInstance(PurchaseService purchaseService) {
    return new BillingViewModel(purchaseService);
  }
}
