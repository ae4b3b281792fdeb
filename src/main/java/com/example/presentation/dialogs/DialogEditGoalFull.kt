/*
 * Shows a full-screen dialog for editing a goal's name, description, priority and date, and for
 * listing and adding its child goals. The edited values live in remembered state seeded from the
 * passed goal, and nothing is saved until the Done icon is tapped. Done builds a new Goal from
 * that state, passes it to the view model's changeFullGoal, and then hands it to onClose. The
 * close icon and dialog dismissal both report null instead. Child goals are loaded from the view
 * model once on entry, and loaded again after the nested creation screen reports success.
 */
package com.example.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.GoalDateElem
import com.example.presentation.elements.PriorityElem
import com.example.presentation.features.create_goal.CreateCommonGoalScreen
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.items.GoalSimpleItem
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal
import kotlinx.coroutines.launch

@Composable
fun DialogEditGoalFull(
    goal: Goal,
    onClose: (Goal?) -> Unit
) {
    // The view model comes from Hilt, and both of its calls below are made inside coroutines, from
    // LaunchedEffect or the remembered scope.
    val model: GoalViewModel = hiltViewModel()
    // Список дочерних целей
    var subGoals by remember { mutableStateOf<List<Goal>>(listOf()) }
    // Корутина
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so these four values are seeded from goal only on first composition; a
    // different goal passed later to the same composition does not reset them.
    var currName by remember { mutableStateOf(goal.name) }
    var currDescription by remember { mutableStateOf(goal.description) }
    var currPriority  by remember { mutableStateOf(goal.priority) }
    // This is kept as a MutableState object rather than a delegate, so the date callback and the
    // Done handler read and write it through value.
    val currDate = remember { mutableStateOf(goal.goalDate) }

    // Отображать ли диалоговое окно добавления подзадачи
    var addSubtaskGoal by remember { mutableStateOf(false) }

    // While the flag is true, the creation screen is composed over this dialog with parentGoalID
    // set to this goal's id, so whatever it creates becomes a child of this goal.
    if (addSubtaskGoal) {
        CreateCommonGoalScreen(
            parentGoalID = goal.id,
            onClose = { isDone ->
                addSubtaskGoal = false
                if (isDone) {
                    // The onClose callback is not composable, so the reload runs in the remembered
                    // scope; that scope is cancelled if this dialog leaves composition.
                    coroutineScope.launch {
                        subGoals = model.getGoalsByParentID(goal.id)
                    }
                }

            }
        )
    }



    // The key is the constant true, so this runs once when the dialog enters composition and not
    // on later recompositions.
    LaunchedEffect(key1 = true) {
        subGoals = model.getGoalsByParentID(goal.id)
    }

    // A back press or outside tap reports null, meaning no change. Turning off the platform
    // default width lets the Column's fillMaxSize cover the whole window.
    Dialog(
        onDismissRequest = { onClose(null) },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    )
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
        ) {

            // -- Верхняя панель --
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // This reports null exactly as dismissal does, so any edits held in
                            // state are discarded.
                            onClose(null)
                        }
                )
                // название группы целей
                Text(
                    text = "Inbox",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    style = TextStylePresets.bold,
                    textAlign = TextAlign.Center,
                )
                // Кнопка готово
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            coroutineScope.launch {
                                // Only name, description, date and priority come from the edited
                                // state; id, parentGoalID, completeDate and completeProgress are
                                // copied unchanged. For example, renaming a goal and raising its
                                // priority keeps its id and progress as they were.
                                val editedGoal = Goal(
                                    id = goal.id,
                                    parentGoalID = goal.parentGoalID,
                                    name = currName,
                                    description = currDescription,
                                    goalDate = currDate.value,
                                    priority = currPriority,
                                    completeDate = goal.completeDate,
                                    completeProgress = goal.completeProgress
                                )
                                // onClose runs only after changeFullGoal returns, so the caller
                                // gets the goal after the save call. If that call throws, onClose
                                // is never reached and the dialog stays open.
                                model.changeFullGoal(editedGoal)
                                onClose(editedGoal)
                            }
                        }
                )
            }

            // -- Поле ввода названия задачи --
            TextField(
                value = currName,
                onValueChange = { currName = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                ,
                placeholder = { Text(text = "Name") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // -- Разделитель --
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )

            // -- Поле ввода описания задачи --
            TextField(
                value = currDescription,
                onValueChange = { currDescription = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                ,
                placeholder = { Text(text = "Description") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // weight(1f) gives this section all the height left between the text fields and the
            // bottom panel. That keeps the panel at the bottom and lets the list scroll inside the
            // space in between.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                ,
            ) {
                // -- Подзадачи --
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.subtask_icon),
                        contentDescription = "subtasks icon",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(id = R.color.little_grey)
                    )
                    Spacer(modifier = Modifier.width(14.dp))
                    Text(
                        text = "Subtasks",
                        style = TextStylePresets.smallDescription,
                        fontSize = 16.sp
                    )
                }

                LazyColumn(
                    modifier = Modifier
                        .padding(vertical = 0.dp, horizontal = 14.dp)
                ) {
                    // The lambda's goal parameter shadows the dialog's goal within this block;
                    // each item is one child loaded into subGoals.
                    items(subGoals) { goal ->
                        GoalSimpleItem(goal = goal)
                    }
                }
            }

            // -- Второстепенная панель --
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes this inner row take the outer row's full width, so its controls
                // line up from the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // -- Элемент приоритета --
                    PriorityElem(currPriority) { priority ->
                        currPriority = priority
                    }

                    // This spacer separates the priority control from the calendar icon.
                    Spacer(modifier = Modifier.width(8.dp))
                    // иконка календаря
                    Icon(
                        painter = painterResource(id = R.drawable.calendar_icon),
                        contentDescription = "Date icon",
                        modifier = Modifier
                            .size(24.dp),
                        tint = colorResource(id = R.color.little_grey),
                    )
                    // This narrower spacer keeps the calendar icon close to the date it labels.
                    Spacer(modifier = Modifier.width(4.dp))
                    // -- Дата --
                    GoalDateElem(date = goal.goalDate) { date ->
                        currDate.value = date
                    }
                    // This spacer separates the date from the add-subtask control.
                    Spacer(modifier = Modifier.width(8.dp))
                    // -- Добавление подзадач --
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Setting the flag recomposes the dialog, and the creation screen
                                // is then shown through the branch above.
                                addSubtaskGoal = true
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.circle_plus_icon),
                            contentDescription = "Add subtask",
                            modifier = Modifier
                                .size(24.dp),
                            tint = colorResource(id = R.color.little_grey),
                        )
                        // This spacer keeps the plus icon close to its label.
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = "Subtask")
                    }
                }
            }

            // This adds fixed space below the bottom panel so it does not sit against the window
            // edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}
