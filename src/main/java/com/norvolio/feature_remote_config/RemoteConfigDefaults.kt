/*
 * Holds the remote config key names used for the Firebase defaults.
 */
package com.norvolio.feature_remote_config

internal object RemoteConfigDefaults {

    const val IS_START_ONBOARDING = "StartOnboarding"
    const val IS_START_PAYWALL = "StartPaywall"
}
