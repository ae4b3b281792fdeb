/*
 * Contract for ads: init with a Context, then show interstitial, rewarded or banner ads. The
 * full-screen ads report through a Boolean callback, and showRewarded also returns a Boolean.
 */
package com.norvolio.domain.repo

import android.app.Activity
import android.content.Context
import com.norvolio.domain.enums.BannerType

interface AdsRepo {
    fun init(context: Context, onComplete: (Boolean) -> Unit)

    fun showInterstitial(activity: Activity, onComplete: (Boolean) -> Unit)

    fun showRewarded(activity: Activity, onComplete: (Boolean) -> Unit): Boolean

    fun showBanner(
        activity: Activity?,
        bannerType: BannerType
    )

    fun showBannerInside(activity: Activity?, bannerViewID: Int)
}
