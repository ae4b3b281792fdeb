/*
 * Holds in-memory seed data for the test repositories: goals, tabs, and Int pairs linking them. As
 * one process-wide object with mutable lists, it is state that every repository reads and changes,
 * so results depend on the order of earlier adds and edits.
 */
package com.norvolio.data.test_implementations

import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import java.util.Date
import kotlin.Pair

object TestData {
    /**
     * Date() runs when the object is first initialized, so seeded dates are relative to that
     * moment, not to each later read.
     */
    val goals = mutableListOf(
        Goal(
            1,
            -1,
            "Купить PS5",
            "",
            GoalDate(Date(), GoalType.WEEK),
            PriorityType.NORMAL,
            null,
            50f
        ),
        Goal(
            2,
            -1,
            "Переехать в другую страну",
            "",
            GoalDate(Date(), GoalType.WEEK),
            PriorityType.NORMAL,
            null,
            65f
        ),
        Goal(
            3,
            -1,
            "Прыгнуть с парашютом",
            "",
            GoalDate(
                DateUtils.changeDaysInDate(Date(), -5),
                GoalType.WEEK
            ),
            PriorityType.NORMAL,
            null,
            75f
        ),
        Goal(
            4,
            -1,
            "Купить новую машину",
            "",
            GoalDate(Date(), GoalType.WEEK),
            PriorityType.NORMAL,
            null,
            98f
        ),
        Goal(
            5,
            -1,
            "Поменять работу",
            "",
            GoalDate(
                DateUtils.changeDaysInDate(Date(), -110),
                GoalType.WEEK
            ),
            PriorityType.NORMAL,
            null,
            85f
        )
    )

    val commonTabs = mutableListOf(
        CommonTab(0, "Main goals"),
        CommonTab(1, "18.11.2024")
    )

    /**
     * Each pair is (tab ID, goal ID): readers match first against a tab and take second, so tab 0
     * yields goals 1, 2 and 3.
     */
    val commonTabGoals = mutableListOf(
        0 to 1,
        0 to 2,
        0 to 3,
        1 to 4,
        1 to 5
    )

    val goalRelations = mutableListOf<Pair<Int, Int>>()
}
