/*
 * Shows a bottom sheet where the user enters a goal name and description and picks a date, then
 * saves a new goal through the injected view model. Name, description, date and priority live in
 * remembered Compose state inside this composable. The check button reads that state, builds a
 * Goal and passes it to addGoal or addGoalWithTab, depending on whether a tab id was given. It
 * then logs an analytics event and calls onClose(true), while dismissing the sheet calls
 * onClose(false); isCorrect decides both the button colour and whether a save may start.
 */
package com.example.presentation.features.create_goal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.elements.GoalDateElem
import com.example.presentation.internal.Info
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.domain.enums.GoalActionEvent
import com.norvolio.feature_analytics.AnalyticsExtension.getEventName

import kotlinx.coroutines.launch

import java.util.Date

/**
 * A null tabID saves without a tab and a null parentGoalID is stored as -1. A null date starts as
 * today with GoalType.NONE, which isCorrect rejects until the user picks a date type.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CreateCommonGoalScreen(
    tabID: Int? = null,
    parentGoalID: Int? = null,
    date: GoalDate? = null,
    onClose: (created:Boolean)-> Unit
){
    // Hilt returns the view model for the current ViewModelStoreOwner, so other screens using the
    // same owner and type share this instance.
    val model = hiltViewModel<GoalCreateViewModel>()
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // This scope is cancelled when the composable leaves composition, so the save coroutine lives
    // only as long as the sheet.
    val coroutineScope = rememberCoroutineScope()
    // Plain remember keeps these values across recompositions only, so every new appearance of the
    // sheet starts with empty text.
    val goalName = remember {
        mutableStateOf("")
    }
    val description = remember {
        mutableStateOf("")
    }
    // The date parameter is read only on first composition, since remember has no key, and later
    // changes to the argument are ignored here.
    val currentDate = remember {
        mutableStateOf(date ?: GoalDate(Date(), GoalType.NONE))
    }
    // Nothing on this sheet changes the priority, so every goal created here gets NORMAL.
    val currentPriority = remember { mutableStateOf(PriorityType.NORMAL) }
    // Set by the first accepted save, so a second tap before it finishes adds no second goal.
    val isSaving = remember { mutableStateOf(false) }

    // Dismissal only reports false through onClose, so the caller must remove the sheet from
    // composition.
    ModalBottomSheet(
        onDismissRequest = { onClose(false) },
    ) {

        Column(
            modifier = Modifier
                .padding(14.dp),
        ) {
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                value = goalName.value,
                onValueChange = { goalName.value = it },
                placeholder = { Text(text = "Goal name") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // The two text fields have transparent indicators, so this divider is the only visible
            // line between them.
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
            )
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                value = description.value,
                onValueChange = { description.value = it },
                placeholder = { Text(text = "Description") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 0.dp),
                verticalAlignment = Alignment.Top
            ){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.calendar_icon),
                        contentDescription = "Date icon",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(id = R.color.little_grey)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The picker replaces the whole GoalDate, and choosing a type other than NONE
                    // is what makes saving possible.
                    GoalDateElem(currentDate.value){
                        currentDate.value = it
                    }
                }
                // Reading goalName and currentDate here makes the colour follow every edit. For
                // example, "a" stays grey, while "ab" with a non-NONE date type turns red.
                val backgroundColor = colorResource(if(isCorrect(goalName,currentDate)) R.color.red else R.color.little_grey)
                IconButton(
                    modifier =  Modifier.size(24.dp)
                        .padding(0.dp)
                        .background(backgroundColor,shape = RoundedCornerShape(8.dp)),
                    onClick = {
                        if(isCorrect(goalName,currentDate) && !isSaving.value){
                            // The flag is set before launching, so a second click handled before
                            // the coroutine runs already sees true.
                            isSaving.value = true
                            coroutineScope.launch {
                                // The Goal takes the state values at the moment the coroutine
                                // runs, not at the moment of the click.
                                val goal = Goal(
                                    name = goalName.value,
                                    goalDate = currentDate.value,
                                    description = description.value,
                                    parentGoalID = parentGoalID ?: -1,
                                    priority = currentPriority.value
                                )
                                // With a tab id the goal goes through addGoalWithTab, and without
                                // one through plain addGoal.
                                if(tabID == null){
                                    model.addGoal(goal)
                                }
                                else{
                                    model.addGoalWithTab(tabID,goal)
                                }
                                // The event name comes from the goal's date type combined with
                                // GOAL_CREATED, and it is logged only after the add call returns.
                                Info.analytics.logEvent(goal.goalDate.type.getEventName(
                                    GoalActionEvent.GOAL_CREATED))
                                // The caller is told a goal was created only after both the add
                                // call and the analytics log have finished.
                                onClose(true)
                            }
                        }
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                )
            }
        }

    }


}

// A goal can be created once it has a name of at least two characters and a chosen date type
private fun isCorrect(goalName: MutableState<String>, date: MutableState<GoalDate>): Boolean
    = goalName.value.length >= 2 && date.value.type != GoalType.NONE
