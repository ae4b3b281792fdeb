package com.norvolio.domain.enums

/**
 * Where AdsRepo.showBanner places a banner ad on the screen.
 */
enum class BannerType {
    BANNER_STANDART,
    BANNER_TOP,
    BANNER_BOTTOM,

    // banner inside view
    BANNER_VIEW
}
