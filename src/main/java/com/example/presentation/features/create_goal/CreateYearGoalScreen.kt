/*
 * Lets the user enter a goal name and pick a date in a modal bottom sheet, then saves a new Goal
 * through GoalCreateViewModel. Three remembered state values drive the sheet: the name field
 * writes goalName, tapping the date text sets a flag that shows ModalDatePicker, and the picker's
 * callback writes currentDate and clears the flag. Tapping the send icon builds the Goal from the
 * current name and date, calls addGoal inside a coroutine, then reports true to onClose.
 * Dismissing the sheet reports false instead.
 */
package com.example.presentation.features.create_goal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.dialogs.ModalDatePicker
import com.norvolio.core_utils.DateUtils
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

import java.util.Date

import kotlinx.coroutines.launch

/**
 * The preview hosts the screen with a no-op close callback, so neither closing nor saving leads
 * anywhere.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
fun CreateYearGoalScreenPreview() = CreateYearGoalScreen(onClose = {})

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CreateYearGoalScreen(onClose: (isSaved: Boolean) -> Unit) {
    val viewModel: GoalCreateViewModel = hiltViewModel()
    val modalState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    // State is held with remember, so the name and date survive recomposition but are reset
    // whenever the composable leaves composition.
    var goalName by remember{ mutableStateOf("") }
    // The date starts as the moment the screen was first composed, and it becomes the Goal's
    // executionDate unless the user picks another.
    var currentDate by remember{ mutableStateOf<Date>(Date()) }
    var isDatePickerShown by remember{ mutableStateOf(false) }

    // The picker is composed only while the flag is set; tapping the date text sets it, and any
    // picker result clears it.
    if(isDatePickerShown){
        ModalDatePicker(
            onChoose = { date ->
                date?.let { currentDate = it }
                isDatePickerShown = false
            }
        )
    }

    ModalBottomSheet(onDismissRequest = { onClose.invoke(false) }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            OutlinedTextField(
                value = goalName,
                label = {
                    Text(
                        text = "Goal name"
                    )
                },
                onValueChange = {
                    goalName = it
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {

                // weight(1f) gives the date text all the width left after the 32 dp icon, which
                // pushes the icon to the end of the row.
                Text(
                    text = DateUtils.getSimpleDateString(currentDate),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable {
                            isDatePickerShown = true
                        }
                )

                Image(
                    painter = painterResource(id = R.drawable.send_icon),
                    contentDescription = "Go",
                    modifier = Modifier
                        .size(32.dp)
                        .offset(x = -24.dp, y = (-8).dp)
                        .clickable {
                            // The save runs in the screen's coroutine scope, which is cancelled if
                            // the screen leaves composition.
                            scope.launch {

                                // Every new goal gets zero progress, normal priority,
                                // GoalType.NONE, an empty description, id 0, parentGoalID -1 and
                                // no completion date; only the name and date come from the form,
                                // and the name is passed as typed, even when empty.
                                viewModel.addGoal(
                                    Goal(
                                        name = goalName,
                                        completeProgress = 0f,
                                        priority = PriorityType.NORMAL,
                                        goalDate = GoalDate(
                                            executionDate = currentDate,
                                            type = GoalType.NONE
                                        ),
                                        description = "",
                                        id = 0,
                                        parentGoalID = -1,
                                        completeDate = null
                                    )
                                )

                                // Closing comes after addGoal returns in the same coroutine, so
                                // the caller hears true only once that call has finished without
                                // throwing.
                                onClose.invoke(true)
                            }
                        }
                )
            }
        }
    }
}
