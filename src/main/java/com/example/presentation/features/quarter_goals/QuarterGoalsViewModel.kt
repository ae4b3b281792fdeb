/*
 * Publishes the quarter goals that fall in the same year and quarter as a given date. The year and
 * quarter are computed once before launching. Every goal is then fetched in viewModelScope and
 * filtered in memory, and each call replaces the whole published list.
 */
package com.example.presentation.features.quarter_goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.QuarterYearType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_utils.DateUtils
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuarterGoalsViewModel @Inject constructor(
    private val userGoalsService: UserGoalsRepo
) : ViewModel() {
    private val _quarterGoals: MutableLiveData<List<Goal>> by lazy { MutableLiveData() }
    val quarterGoals: LiveData<List<Goal>> = _quarterGoals


    fun showQuarterGoals(date: Date) {
        val year = DateUtils.getYearFromDate(date)
        val quarter = QuarterYearType.getFromMonth(DateUtils.getMonthFromDate(date))

        viewModelScope.launch {
            val allGoals = userGoalsService.getAllGoals()
            _quarterGoals.value = allGoals.filter { goal ->
                if (goal.goalDate.type != GoalType.QUARTER) return@filter false
                // The year is checked separately because matching the quarter alone would also
                // accept that quarter of other years.
                if(DateUtils.getYearFromDate(goal.goalDate.executionDate) != year) return@filter false
                val quarterCompare = QuarterYearType.getFromMonth(DateUtils.getMonthFromDate(goal.goalDate.executionDate))
                if(quarterCompare != quarter) return@filter false
                // Skip goals whose parent is a goal of the same type
                if (goal.parentGoalID != -1) {
                    // A parentGoalID of -1 means there is no parent. If the parent is not among
                    // the fetched goals, parent is null and the goal is kept. A quarter goal whose
                    // parent is also a quarter goal is dropped, so only the topmost one in such a
                    // chain is shown.
                    val parent = allGoals.firstOrNull { it.id == goal.parentGoalID }
                    if (parent?.goalDate?.type == goal.goalDate.type) return@filter false
                }
                true
            }

        }
    }

}
