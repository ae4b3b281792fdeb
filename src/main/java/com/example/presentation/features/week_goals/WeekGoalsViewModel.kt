/*
 * Loads all goals from the repository and publishes the WEEK goals that fall in the week
 * containing a given date. Goals nested under another WEEK goal are left out. Each showWeekGoals
 * call launches a coroutine in viewModelScope and replaces the published list.
 */
package com.example.presentation.features.week_goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalAddingRepo
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_utils.DateUtils
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WeekGoalsViewModel @Inject constructor(
    private val userGoalsService: UserGoalsRepo,
    private val userGoalAddService: UserGoalAddingRepo
) : ViewModel() {

    // Верхние цели на неделю
    private val _weekGoals: MutableLiveData<List<Goal>> by lazy { MutableLiveData() }
    val weekGoals: LiveData<List<Goal>> = _weekGoals
    fun showWeekGoals(date: Date) {
        viewModelScope.launch {
            val weekRange = DateUtils.getStartAndEndOfWeek(date)
            userGoalsService.getAllGoals().let { list ->
                val allGoals = list.filter {
                    // The start of the range is inclusive and the end is exclusive, so a goal
                    // dated exactly at the second value belongs to the next week.
                    it.goalDate.executionDate >= weekRange.first
                            && it.goalDate.executionDate < weekRange.second
                            && it.goalDate.type == GoalType.WEEK
                            && if (it.parentGoalID != -1) {
                        val parentType =
                            list.find { parent -> parent.id == it.parentGoalID }?.goalDate?.type
                        parentType != it.goalDate.type
                    } else true
                }
                // An empty result publishes an empty list rather than keeping the previous one.
                _weekGoals.value = allGoals
            }
        }
    }

}
