/*
 * Supplies a fixed list of twenty localized example goal texts through the ExampleGoalsRepo
 * interface. The texts are read from Android string resources once, when the object is built.
 * getAllGoals then returns that same list on every call.
 */
package com.norvolio.data.local

import com.norvolio.common.DataInfo
import com.norvolio.core_domain.repository.ExampleGoalsRepo
import com.norvolio.data.R

class ExampleGoalsLocalImpl() : ExampleGoalsRepo {

    /**
     * Each getString runs during construction, so DataInfo.context must be usable by then. A later
     * locale change is not reflected in this list.
     */
    private val examples = DataInfo.context.let { context ->
        listOf(
            context.getString(R.string.example_goal_buy_car),
            context.getString(R.string.example_goal_move_another_country),
            context.getString(R.string.example_goal_find_girl),
            context.getString(R.string.example_goal_get_married),
            context.getString(R.string.example_goal_buy_ps5),
            context.getString(R.string.example_goal_buy_macbook),
            context.getString(R.string.example_goal_travel_another_country),
            context.getString(R.string.example_goal_go_gym),
            context.getString(R.string.example_goal_create_youtube),
            context.getString(R.string.example_goal_present_car),
            context.getString(R.string.example_goal_find_partner),
            context.getString(R.string.example_goal_gather_community),
            context.getString(R.string.example_goal_read_books),
            context.getString(R.string.example_goal_renovate_appartment),
            context.getString(R.string.example_goal_learn_lang),
            context.getString(R.string.example_goal_buy_tv),
            context.getString(R.string.example_goal_build_game),
            context.getString(R.string.example_goal_travel_sea),
            context.getString(R.string.example_goal_find_job),
            context.getString(R.string.example_goal_run_cross)
        )
    }

    /**
     * Returns the cached list without new resource lookups, in the order listed above.
     */
    override suspend fun getAllGoals() = examples
}
