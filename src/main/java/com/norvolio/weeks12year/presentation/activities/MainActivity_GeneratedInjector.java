/*
 * Declares the hook through which a MainActivity instance receives its injected dependencies.
 */
package com.norvolio.weeks12year.presentation.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
