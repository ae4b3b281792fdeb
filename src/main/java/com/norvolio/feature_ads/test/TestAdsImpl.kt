/*
 * Ads repository that shows no ads: each call prints a console line, and the show calls report
 * success at once.
 */
package com.norvolio.feature_ads.test

import android.app.Activity
import android.content.Context
import com.norvolio.domain.enums.BannerType
import com.norvolio.domain.repo.AdsRepo

class TestAdsImpl : AdsRepo {
    /**
     * onComplete is never called here, so a caller waiting on this callback does not proceed.
     */
    override fun init(context: Context, onComplete: (Boolean) -> Unit) {
        println("Test Ads inited")
    }

    override fun showInterstitial(activity: Activity, onComplete: (Boolean) -> Unit) {
        println("Test ads: Interstitial shown")
        onComplete(true)
    }

    /**
     * Calls back synchronously with true before returning true.
     */
    override fun showRewarded(activity: Activity, onComplete: (Boolean) -> Unit) : Boolean {
        println("Test ads: Rewarded shown")
        onComplete(true)
        return true
    }

    override fun showBanner(activity: Activity?, bannerType: BannerType) {
        println("Test ads: banner $bannerType shown")
    }

    override fun showBannerInside(activity: Activity?, bannerViewID: Int) {
        println("Test ads: banner with id= $bannerViewID shown")
    }
}
