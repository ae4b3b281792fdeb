/*
 * Applies Cicerone commands to an in-memory list of screens, one at a time and in array order.
 */
package com.example.testproject.internal.cicerone

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator

/**
 * Keeps the back stack of ComposeScreens, starting from rootScreen, and reports every new top
 * screen to onChangeScreen. Back on the root screen calls the finish callback instead.
 */
class ComposeNavigator(
    rootScreen: ComposeScreen,
    private val onChangeScreen: (ComposeScreen) -> Unit
) : Navigator {

    /**
     * Never empty: it starts with the root, and Back removes a screen only while two or more
     * remain.
     */
    private val backStack = mutableListOf(rootScreen)
    /**
     * Does nothing until setOnFinish is called, so Back on the root has no effect before then.
     */
    private var onFinish: () -> Unit = {}

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    override fun applyCommands(commands: Array<out Command>) {
        commands.forEach { applyCommand(it) }
    }

    private fun applyCommand(command: Command) {
        when (command) {
            is Forward -> {
                // The cast throws ClassCastException if a Forward carries a screen that isn't a
                // ComposeScreen.
                backStack.add(command.screen as ComposeScreen)
                onChangeScreen(backStack.last())
            }
            is Back -> {
                if (backStack.size > 1) {
                    backStack.removeAt(backStack.lastIndex)
                    onChangeScreen(backStack.last())
                } else {
                    onFinish()
                }
            }
        }
    }
}
