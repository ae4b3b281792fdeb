/*
 * Declares the injection hook that fills a ProfileActivity's fields.
 */
package com.example.presentation.features.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
