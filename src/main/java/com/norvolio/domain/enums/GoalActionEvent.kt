/*
 * Lists the create, schedule, edit, delete and done actions for goals and their subtasks, each
 * mapped to a lowercase name by getString.
 */
package com.norvolio.domain.enums

enum class GoalActionEvent {
    GOAL_CREATED,
    GOAL_SCHEDULED,
    GOAL_EDITED,
    GOAL_DELETED,
    GOAL_DONE,

    GOAL_SUBTASK_CREATED,
    GOAL_SUBTASK_SCHEDULED,
    GOAL_SUBTASK_EDITED,
    GOAL_SUBTASK_DELETED,
    GOAL_SUBTASK_DONE;

    /**
     * toString is not overridden here, so string templates give the constant name; only getString
     * gives the lowercase form.
     */
    fun getString(): String = when (this) {
        GOAL_CREATED -> "goal_created"
        GOAL_SCHEDULED -> "goal_scheduled"
        GOAL_EDITED -> "goal_edited"
        GOAL_DELETED -> "goal_deleted"
        GOAL_DONE -> "goal_done"

        GOAL_SUBTASK_CREATED -> "goal_subtask_created"
        GOAL_SUBTASK_SCHEDULED -> "goal_subtask_scheduled"
        GOAL_SUBTASK_EDITED -> "goal_subtask_edited"
        GOAL_SUBTASK_DELETED -> "goal_subtask_deleted"
        GOAL_SUBTASK_DONE -> "goal_subtask_done"

    }
}
