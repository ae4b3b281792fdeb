/*
 * Shows the goal tabs and the goals of the selected tab, and lets the user add and edit tabs,
 * create goals quickly and drag goals into a new order. CommonGoalsViewModel exposes tabs and
 * goals as LiveData, observed here as Compose state; goals are copied into a local list so a drag
 * can rearrange them at once. Loading follows a chain: the one-time effect at the end loads tabs,
 * and the tab effect then asks for goals of the selected tab. Dialogs open and close through
 * nullable or boolean state flags, and several State holders are handed to GoalItem rather than
 * their values.
 */
package com.example.presentation.features.common_goals

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.dialogs.DialogEditText
import com.example.presentation.elements.AddGoalFloatingButton
import com.example.presentation.elements.HorizontalMenuElem
import com.example.presentation.features.create_goal.CreateFastGoalScreen
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets
import com.norvolio.core_domain.models.Goal
import com.norvolio.domain.enums.DefaultEvent
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun CommonGoalsListScreen(){
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // The State object itself is passed to GoalItem while currentTab delegates to it here; the
    // value is an index into tabs, not a tab id.
    val currentTabState = remember { mutableStateOf(0) }
    var currentTab by currentTabState
    val coroutineScope = rememberCoroutineScope()
    val model: CommonGoalsViewModel = hiltViewModel()
    // Kept as a State holder for GoalItem; it is an empty list until the LiveData first emits.
    val tabsState = model.getCommonTabs().observeAsState(listOf())
    val tabs by tabsState
    val commonGoals by model.getCommonGoals().observeAsState(listOf())
    // Local copy the drag callback can rewrite without going through the model; each new emission
    // of commonGoals replaces it, dropping any local order.
    var currentGoals by remember { mutableStateOf(listOf<Goal>()) }
    // The drag callback below keeps the first element as it is and rewrites only the second and
    // third.
    val switchingState = remember { mutableStateOf(Triple(0, 0, 0)) }
    var switchingValues by switchingState

    LaunchedEffect(commonGoals){
        currentGoals = commonGoals.toMutableList()
    }

    // The id is read before the move, so it belongs to the goal being displaced: dragging from 0
    // to 2 in [A, B, C] stores (first, 2, C.id) and then leaves [B, C, A].
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        switchingValues = Triple(switchingValues.first, to.index, currentGoals[to.index].id)
        // A fresh list is built so that assigning it changes the state and triggers recomposition.
        currentGoals = currentGoals.toMutableList().apply {
            add(to.index, removeAt(from.index))
        }
    }

    var showCreateTab by remember { mutableStateOf(false) }
    // First is the tab index used to look up tabs, second is text the create dialog prefills when
    // set.
    var editTab by remember { mutableStateOf<Pair<Int,String>?>(null) }
    // Null keeps the fast-create screen closed; the floating button opens it with an empty name.
    var createGoalName by remember { mutableStateOf<String?>(null) }

    if(showCreateTab){
        // onChange gets null when no text is confirmed; only non-null text creates a tab and logs
        // the event, but the dialog closes either way.
        DialogEditText(
            initialText = editTab?.second,
            onChange = {
                if(it!=null){
                    model.createTab(it)
                    Info.analytics.logEvent(DefaultEvent.INBOX_GOAL_CREATED.toString())
                }
                showCreateTab = false
            }
        )
    }

    if(editTab!=null){
        // Edits the long-pressed tab. Deleting always reloads tabs, while finishing an edit
        // reloads only when it reports true.
        DialogEditGoalsTab(
            tab = tabs[editTab!!.first],
            onChange = {
                if(it) model.showTabs()
                editTab = null
            },
            onDelete = {
                model.showTabs()
                editTab = null
            }
        )
    }

    // tabs[currentTab] is in range here because openFastCreate sets createGoalName only when
    // currentTab < tabs.size; finishing reloads the current tab's goals.
    if(createGoalName!=null){
        CreateFastGoalScreen(
            tabID = tabs[currentTab].id,
            initialName = createGoalName!!,
            onFinish = {
                createGoalName = null
                model.showGoalsByTab(tabs[currentTab].id)
            }
        )
    }

    // Opens the fast-create screen filled with name, from the add button and the example cloud.
    val openFastCreate = { name: String ->
        if (currentTab < tabs.size){
            createGoalName = name
        } else {
            // With no tabs, currentTab 0 is not below size 0, so this toast shows instead of the
            // create screen.
            Toast.makeText(
                context, "You should make tab first!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // The outer Box lets the floating button overlay the bottom-end corner above the column
    // content.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // Облако примеров целей
            ExampleGoalsCloud(
                onChooseGoal = { openFastCreate(it) }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(colorResource(R.color.white_bg)))
                Text(
                    stringResource(R.string.get_inspired_and_write),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(14.dp),
                    style = TextStylePresets.smallDescription,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(colorResource(R.color.white_bg)))
            }
            Column(
                modifier = Modifier
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Selecting a tab changes currentTab, which reruns the tab effect and loads that
                // tab's goals.
                HorizontalMenuElem(
                    elems = tabs.map{it.name},
                    selected = currentTab,
                    onSelect = { currentTab = it },
                    onAdd = { showCreateTab = true },
                    onEdit = { editTab = it }
                )

                // Список целей
                Spacer(modifier = Modifier.height(24.dp))
                // The placeholder also shows before goals first arrive, since currentGoals starts
                // empty.
                if(currentGoals.size>0){
                    LazyColumn(
                        state = listState
                    ){
                        // Keying by goal id lets the reorderable state follow items as they move;
                        // two goals with the same id in the list would make LazyColumn throw.
                        itemsIndexed(currentGoals, key = { _, item -> item.id }) { index, item ->
                            GoalItem(
                                index = index,
                                current = item,
                                reorderableLazyListState = reorderableState,
                                switchingValues = switchingState,
                                tabs = tabsState,
                                currentTab = currentTabState
                            )
                        }
                    }
                } else {
                    // weight(1f) gives the placeholder the height left in the parent column, so
                    // Center places it in that space.
                    Column (
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        Box(
                            modifier = Modifier
                                .size(128.dp)
                                .background(
                                    color = colorResource(id = R.color.white_bg),
                                    shape = CircleShape
                                )
                                .padding(start = 14.dp),
                            contentAlignment = Alignment.TopStart
                        ){
                            Icon(
                                painter = painterResource(R.drawable.flag_lined_icon),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(24.dp),
                                tint = colorResource(R.color.little_grey)
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            stringResource(R.string.press_and_write_new),
                            style = TextStylePresets.smallDescription,
                        )
                    }
                }
            }
        }
        // Создание задачи быстро
        AddGoalFloatingButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(14.dp)
                .size(32.dp),
            onClick = { openFastCreate("") },
        )
    }

    // Reruns whenever the tab index or tab list changes; with no tabs yet, currentTab 0 is out of
    // range and null is sent.
    LaunchedEffect(currentTab,tabs){
        model.showGoalsByTab(if(currentTab < tabs.size) tabs[currentTab].id else null)
    }

    // The constant key runs this once when the screen enters composition; the loaded tabs then
    // trigger the effect above.
    LaunchedEffect(true){
        model.showTabs()
    }

}
