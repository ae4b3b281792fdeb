/*
 * Enumerates app-level events, such as screen views, onboarding, timer, list and goal-cloud
 * actions. Each constant gets a fixed lowercase snake_case name through an overridden toString, so
 * any string template or toString call on a constant yields that name instead of the constant's
 * identifier.
 */
package com.norvolio.domain.enums

enum class DefaultEvent {
    INBOX_SCREEN_OPENED,
    YEAR_SCREEN_OPENED,
    QUARTER_SCREEN_OPENED,
    MONTH_SCREEN_OPENED,
    WEEK_SCREEN_OPENED,
    DAY_SCREEN_OPENED,
    PAYWALL_SCREEN_OPENED,
    SETTINGS_SCREEN_OPENED,
    LIST_EDIT_SCREEN_OPENED,
    SIDE_MENU_SCREEN_OPENED ,
    COMMUNITY_SCREEN_OPENED,
    APP_STARTED,
    ONBOARDING_COMPLETED,
    ONBOARDING_SKIP,
    TIMER_STARTED,
    TIMER_STOPPED_BY_USER,
    TIMER_PAUSED,
    TIMER_CONTINUE,
    TIMER_FINISHED_TIME_IS_UP,
    INBOX_GOAL_CREATED,
    LIST_CREATED,
    LIST_EDITED,
    LIST_DELETED,
    FREE_TRIAL_BUTTON_CLICKED,
    CALENDAR_OPENED,
    GOAL_CLOUD_SELECTED,
    GOAL_CLOUD_SWIPE;

    /**
     * The when has a branch for every constant and no else, so a constant added above without its
     * own branch stops the build. The strings do not always follow the constant names: every
     * SCREEN_OPENED value ends in _screen_view, and SIDE_MENU_SCREEN_OPENED gives
     * sidemenu_screen_view, with no underscore between side and menu.
     */
    override fun toString(): String {
        return when (this) {
            APP_STARTED -> "app_started"

            ONBOARDING_COMPLETED -> "onboarding_completed"
            ONBOARDING_SKIP -> "onboarding_skip"

            // Editing a returned string here changes the text produced wherever that constant is
            // turned into a string.
            INBOX_SCREEN_OPENED -> "inbox_screen_view"
            YEAR_SCREEN_OPENED -> "year_screen_view"
            QUARTER_SCREEN_OPENED -> "quarter_screen_view"
            MONTH_SCREEN_OPENED -> "month_screen_view"
            WEEK_SCREEN_OPENED -> "week_screen_view"
            DAY_SCREEN_OPENED -> "day_screen_view"
            PAYWALL_SCREEN_OPENED -> "paywall_screen_view"
            SETTINGS_SCREEN_OPENED -> "settings_screen_view"
            LIST_EDIT_SCREEN_OPENED -> "list_edit_screen_view"

            SIDE_MENU_SCREEN_OPENED -> "sidemenu_screen_view"
            COMMUNITY_SCREEN_OPENED -> "community_screen_view"

            TIMER_STARTED -> "timer_started"
            TIMER_STOPPED_BY_USER -> "timer_stopped_by_user"
            TIMER_PAUSED -> "timer_paused"
            TIMER_CONTINUE -> "timer_continue"
            TIMER_FINISHED_TIME_IS_UP -> "timer_finished_time_is_up"

            INBOX_GOAL_CREATED -> "inbox_goal_created"
            LIST_CREATED -> "list_created"
            LIST_EDITED -> "list_edited"
            LIST_DELETED -> "list_deleted"
            FREE_TRIAL_BUTTON_CLICKED -> "free_trial_button_clicked"

            CALENDAR_OPENED -> "calendar_opened"

            GOAL_CLOUD_SELECTED -> "goal_cloud_selected"
            GOAL_CLOUD_SWIPE -> "goal_cloud_swipe"
        }
    }
}
