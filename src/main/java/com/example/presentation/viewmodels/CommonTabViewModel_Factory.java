/*
 * Builds CommonTabViewModel objects for Dagger from three held providers: a CommonTabsRepo, a
 * CommonTabsModRepo and a CommonTabsUseCase. create() only stores the three providers, get()
 * resolves them and passes the results to newInstance(), and newInstance() calls the constructor.
 * The argument order has to match the constructor: the tabs repository comes first, then the mod
 * repository, then the use case.
 */
package com.example.presentation.viewmodels;

import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo;
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo;
import com.norvolio.core_domain.usecases.CommonTabsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTabViewModel_Factory implements Factory<CommonTabViewModel> {
  private final Provider<CommonTabsRepo> commonTabsRepoProvider;

  private final Provider<CommonTabsModRepo> tabsModRepoProvider;

  private final Provider<CommonTabsUseCase> commonTabUseCaseProvider;

  public CommonTabViewModel_Factory(Provider<CommonTabsRepo> commonTabsRepoProvider,
      Provider<CommonTabsModRepo> tabsModRepoProvider,
      Provider<CommonTabsUseCase> commonTabUseCaseProvider) {
    this.commonTabsRepoProvider = commonTabsRepoProvider;
    this.tabsModRepoProvider = tabsModRepoProvider;
    this.commonTabUseCaseProvider = commonTabUseCaseProvider;
  }

  @Override
  public CommonTabViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. Every call
    // resolves all three again and returns a new view model.
    return newInstance(commonTabsRepoProvider.get(), tabsModRepoProvider.get(), commonTabUseCaseProvider.get());
  }

  public static CommonTabViewModel_Factory create(
      Provider<CommonTabsRepo> commonTabsRepoProvider,
      Provider<CommonTabsModRepo> tabsModRepoProvider,
      Provider<CommonTabsUseCase> commonTabUseCaseProvider) {
    return new CommonTabViewModel_Factory(commonTabsRepoProvider, tabsModRepoProvider, commonTabUseCaseProvider);
  }

  /**
   * Lets callers construct the view model with ready-made dependencies, bypassing the providers
   * entirely.
   */
  public static CommonTabViewModel newInstance(CommonTabsRepo commonTabsRepo,
      CommonTabsModRepo tabsModRepo, CommonTabsUseCase commonTabUseCase) {
    return new CommonTabViewModel(commonTabsRepo, tabsModRepo, commonTabUseCase);
  }
}
