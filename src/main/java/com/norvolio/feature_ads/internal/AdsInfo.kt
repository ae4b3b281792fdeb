package com.norvolio.feature_ads.internal

/**
 * Const values are inlined where used, so callers need rebuilding after a change.
 */
object AdsInfo {
    //Appodeal Sdk token
    const val APPODEAL_ID = "YOUR_APPODEAL_APP_KEY"
}
