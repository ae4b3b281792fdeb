/*
 * Declares the injection hook that fills a PaywallActivity's fields.
 */
package com.example.presentation.features.paywall;

public interface PaywallActivity_GeneratedInjector {
  void injectPaywallActivity(PaywallActivity paywallActivity);
}
