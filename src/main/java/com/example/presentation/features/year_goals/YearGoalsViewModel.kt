/*
 * Groups one year's goals by quarter and exposes the result as LiveData. showYearGoals loads all
 * goals in a coroutine, filters them per quarter and publishes the list in one assignment.
 */
package com.example.presentation.features.year_goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.QuarterYearType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.YearPeriod
import com.norvolio.core_domain.models.YearQuarter
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_utils.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class YearGoalsViewModel @Inject constructor(
    private val userGoals: UserGoalsRepo
) : ViewModel() {

    /**
     * Written only here; observers read it through yearGoals.
     */
    private val _yearGoals by lazy { MutableLiveData<List<YearPeriod>>() }
    val yearGoals: LiveData<List<YearPeriod>> = _yearGoals

    fun showYearGoals(year: Int) {
        val res = ArrayList<YearPeriod>()
        viewModelScope.launch {
            val allGoals: List<Goal> = userGoals.getAllGoals()
            // Adds one YearPeriod per quarter in enum order, even when that quarter has no goals.
            QuarterYearType.values().forEach {
                val quarter = YearQuarter(year, it)
                // Keeps YEAR goals dated in this year and quarter whose parent is absent (-1),
                // missing from allGoals, or of another type.
                allGoals.filter { t ->
                    DateUtils.getYearFromDate(t.goalDate.executionDate) == year && t.goalDate.type == GoalType.YEAR && QuarterYearType.getFromMonth(
                        DateUtils.getMonthFromDate(t.goalDate.executionDate)
                    ) == it
                        // TODO(понять логику это сделано тут чтобы не попадали цели, родительская цель которых имеет тот же тип)
                        // может быть это лучше в бд реализовать
                        && if (t.parentGoalID != -1) allGoals.firstOrNull { it.id == t.parentGoalID }?.goalDate?.type != t.goalDate.type else true
                }.let { res.add(YearPeriod(quarter, it)) }
            }
            // Set once after all quarters are built, so observers never see a partial list.
            _yearGoals.value = res
        }
    }
}
