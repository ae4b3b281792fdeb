/*
 * Names raw resource ids of animation files played with Lottie.
 */
package com.example.presentation.internal

import com.example.presentation.R

object LottieAnims {

    val GOAL5 = R.raw.goal5
    val WORK4 = R.raw.work4
    val NOTIFY_ANIM = R.raw.notify_anim

}
