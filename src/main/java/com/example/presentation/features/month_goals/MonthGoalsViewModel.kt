/*
 * Publishes the month goals of one calendar month through LiveData. showMonthGoals reads the year
 * and month of the given date, loads every goal from UserGoalsRepo in viewModelScope and replaces
 * the published list with the filtered result.
 */
package com.example.presentation.features.month_goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_utils.DateUtils
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * monthGoals has no value until the first showMonthGoals call finishes, and each later call
 * replaces the list as a whole.
 */
@HiltViewModel
class MonthGoalsViewModel @Inject constructor(
    private val userGoalsService: UserGoalsRepo
) : ViewModel() {
    private val _monthGoals: MutableLiveData<List<Goal>> by lazy { MutableLiveData() }
    val monthGoals: LiveData<List<Goal>> = _monthGoals

    /**
     * Year and month are compared separately, e.g. for a date in March, a MONTH goal dated March
     * of another year fails the year check and is dropped.
     */
    fun showMonthGoals(date: Date) {
        // Year and month are computed once from the given date, before launching.
        val year = DateUtils.getYearFromDate(date)
        val month = DateUtils.getMonthFromDate(date)

        viewModelScope.launch {
            // Each call launches its own coroutine, so when calls overlap, the list from whichever
            // one finishes last is the one kept.
            val allGoals = userGoalsService.getAllGoals()
            // Keeps only month goals whose execution date falls in the same year and month as date.
            _monthGoals.value = allGoals.filter { goal ->
                if (goal.goalDate.type != GoalType.MONTH) return@filter false
                if (DateUtils.getYearFromDate(goal.goalDate.executionDate) != year) return@filter false
                if (DateUtils.getMonthFromDate(goal.goalDate.executionDate) != month) return@filter false
                // Skip goals whose parent is a goal of the same type
                if (goal.parentGoalID != -1) {
                    // A parent id that matches no loaded goal leaves parent null, which never
                    // equals the goal's type, so the goal is kept.
                    val parent = allGoals.firstOrNull { it.id == goal.parentGoalID }
                    // Only a parent of the same type hides a goal, e.g. a MONTH goal under another
                    // MONTH goal is dropped, while a parent of any other type keeps it.
                    if (parent?.goalDate?.type == goal.goalDate.type) return@filter false
                }
                true
            }
        }
    }
}
