/*
 * Draws a white full-width top bar with a menu icon on the left and a question icon on the right.
 * Tapping the menu icon only calls the caller's onClickMain. A remembered boolean is shared by the
 * question icon, which sets it to true, and the tutorial call, which gets it as forceShow and
 * clears it through onClose.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.features.tutorial.TutorialGoalsScreen
import com.norvolio.core_domain.enums.GoalType

@Composable
fun CommonGoalsTopMenu(
    onClickMain: () -> Unit,
){
    // Starts false, so forceShow is false on first composition. Because of remember, the value
    // survives recomposition but is lost when this composable leaves the composition.
    val isShowTutorialOneTime = remember { mutableStateOf(false) }

    // Clearing the flag in onClose is what lets a later tap on the question icon turn it from
    // false to true again.
    TutorialGoalsScreen(
        goalType = GoalType.NONE,
        forceShow = isShowTutorialOneTime.value,
        onClose = { isShowTutorialOneTime.value = false }
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Menu,
                contentDescription = "Menu",
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onClickMain() },
                tint = Color.Black
            )

            // The weight takes all width left over in the Row, which pushes the next icon to the
            // far end.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))

            // Setting the flag recomposes this function with forceShow true.
            Icon(
                painter = painterResource(R.drawable.question_icon),
                contentDescription = "Question",
                modifier = Modifier
                    .size(26.dp)
                    .clickable { isShowTutorialOneTime.value = true },
                tint = Color.Black
            )
        }
    }
}
