/*
 * Keeps onboarding, first-launch, notification-screen and per-goal tutorial flags as booleans in
 * Info.prefs. Each property getter and setter reads or writes one fixed key, while the tutorial
 * functions build a key from the goal type.
 */
package com.example.presentation.internal

import com.norvolio.core_domain.enums.GoalType

public object Preferences {
    public var isFirstLaunchInited: Boolean
        get() {
            // A null from the store reads as false, so an unset flag counts as not yet done.
            return Info.prefs.getBoolean("IS_FIRST_LAUNCH_INITED") ?: false
        }
        set(value) {
            Info.prefs.saveBoolean("IS_FIRST_LAUNCH_INITED", value)
        }

    public var isOnboardingLaunched: Boolean
        get() {
            return Info.prefs.getBoolean("IS_ONBOARDING_LAUNCHED") ?: false
        }
        set(value) {
            Info.prefs.saveBoolean("IS_ONBOARDING_LAUNCHED", value)
        }

    public var isNotifyScreenLaunched: Boolean
        get() {
            return Info.prefs.getBoolean("IS_NOTIFY_LAUNCHED") ?: false
        }
        set(value) {
            Info.prefs.saveBoolean("IS_NOTIFY_LAUNCHED", value)
        }

    public fun getIsShownTutorGoal(type: GoalType): Boolean {
        // The key holds the goal type's string form, so each type has its own flag; the setter
        // must build the same key.
        return Info.prefs.getBoolean("IS_SHOWN_TUTOR_GOAL_$type") ?: false
    }

    public fun setIsShownTutorGoal(goalType: GoalType, isShown: Boolean) {
        Info.prefs.saveBoolean("IS_SHOWN_TUTOR_GOAL_$goalType", isShown)
    }
}
