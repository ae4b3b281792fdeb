/*
 * Publishes the day goals of one date through LiveData. Each showDayGoals call launches in
 * viewModelScope, loads every goal from UserGoalsRepo and replaces the whole published list with
 * the filtered result.
 */
package com.example.presentation.features.day_goals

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
 * dateGoals has no value until the first showDayGoals call finishes.
 */
@HiltViewModel
class DayGoalsViewModel @Inject constructor(
    private val userGoals: UserGoalsRepo
) : ViewModel() {
    private val _dateGoals: MutableLiveData<List<Goal>> by lazy { MutableLiveData() }
    val dateGoals: LiveData<List<Goal>> = _dateGoals

    /**
     * Calls made in quick succession each launch their own coroutine, and the list from whichever
     * one finishes last is the one kept.
     */
    fun showDayGoals(date: Date) {
        viewModelScope.launch {
            val allGoals = userGoals.getAllGoals()
            // Keeps only day goals whose execution date is the same calendar day as date.
            _dateGoals.value = allGoals.filter { goal ->
                if (goal.goalDate.type != GoalType.DAY) return@filter false
                if (!DateUtils.isSameDay(goal.goalDate.executionDate, date)) return@filter false
                // Skip goals whose parent is a goal of the same type
                if (goal.parentGoalID != -1) {
                    // A parent id that matches no loaded goal leaves parent null, and null never
                    // equals the goal's type, so such a goal is kept.
                    val parent = allGoals.firstOrNull { it.id == goal.parentGoalID }
                    // For example, a DAY goal under another DAY goal is dropped, so only the
                    // top-level one is listed, while a DAY goal under a MONTH goal stays.
                    if (parent?.goalDate?.type == goal.goalDate.type) return@filter false
                }
                true
            }
        }
    }
}
