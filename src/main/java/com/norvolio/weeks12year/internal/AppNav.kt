/*
 * Thin wrapper over the shared Cicerone router: one call pushes a Compose screen, the other exits
 * the current one.
 */
package com.norvolio.weeks12year.internal

import com.example.testproject.internal.cicerone.CiceroneNavigation
import com.example.testproject.internal.cicerone.ComposeScreen

object AppNav {

    fun navigateToCompose(navScreen: ComposeScreen) {
        CiceroneNavigation.router.navigateTo(navScreen)
    }

    fun back() {
        CiceroneNavigation.router.exit()
    }
}
