package com.example.presentation.internal

import com.example.presentation.R

object LottieAnims {

    /**
     * Constant names do not match resource names, so go by the R.raw value.
     */
    val GOAL3 = R.raw.goal5
    val WORK2 = R.raw.work4
    val NOTIFY_ANIM = R.raw.notify_anim

}
