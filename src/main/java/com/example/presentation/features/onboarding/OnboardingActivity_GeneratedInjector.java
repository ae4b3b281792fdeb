/*
 * Declares the injection hook that fills an OnboardingActivity's fields.
 */
package com.example.presentation.features.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
