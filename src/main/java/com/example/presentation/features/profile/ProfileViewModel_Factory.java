/*
 * Creates ProfileViewModel objects for Dagger from two providers, one for ProfileInfoRepo and one
 * for ProfileEditRepo. Each get resolves both providers and passes the results to newInstance. The
 * static newInstance holds the single constructor call, so the argument order is kept in one
 * place.
 */
package com.example.presentation.features.profile;

import com.norvolio.core_domain.repository.profile.ProfileEditRepo;
import com.norvolio.core_domain.repository.profile.ProfileInfoRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileInfoRepo> profileInfoProvider;

  private final Provider<ProfileEditRepo> profileEditProvider;

  public ProfileViewModel_Factory(Provider<ProfileInfoRepo> profileInfoProvider,
      Provider<ProfileEditRepo> profileEditProvider) {
    this.profileInfoProvider = profileInfoProvider;
    this.profileEditProvider = profileEditProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are resolved on every call; the info repo comes first to match the
    // constructor's parameter order.
    return newInstance(profileInfoProvider.get(), profileEditProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileInfoRepo> profileInfoProvider,
      Provider<ProfileEditRepo> profileEditProvider) {
    return new ProfileViewModel_Factory(profileInfoProvider, profileEditProvider);
  }

  /**
   * The parameters go straight to the ProfileViewModel constructor in the same order, so swapping
   * them here would need a matching change in get and in the constructor.
   */
  public static ProfileViewModel newInstance(ProfileInfoRepo profileInfo,
      ProfileEditRepo profileEdit) {
    return new ProfileViewModel(profileInfo, profileEdit);
  }
}
