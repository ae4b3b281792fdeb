/*
 * Declares the injection hook that fills a NotificationsAllowActivity's fields.
 */
package com.example.presentation.features.notifications_allow;

public interface NotificationsAllowActivity_GeneratedInjector {
  void injectNotificationsAllowActivity(NotificationsAllowActivity notificationsAllowActivity);
}
