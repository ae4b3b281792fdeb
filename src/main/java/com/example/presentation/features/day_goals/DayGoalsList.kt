/*
 * Shows a named group of goals as a rounded card whose goal list can be collapsed. The header
 * shows the group name, the goal count and an arrow, and tapping the count or arrow flips a local
 * expanded flag. While expanded, a lazy list shows each goal with GoalSimpleItem, and any change
 * reported by an item is passed to the optional onChanged callback.
 */
package com.example.presentation.features.day_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.CustomFonts
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.items.GoalSimpleItem
import com.norvolio.core_domain.models.Goal

/**
 * onChanged defaults to null, so callers that don't care about goal changes can leave it out.
 */
@Composable
fun DayGoalsList(
  listName: String,
  goals: List<Goal>,
  onChanged: (() -> Unit)? = null
) {
  // The list starts expanded; remember keeps the flag across recompositions, but it resets
  // whenever the composable leaves the composition.
  var isListExpanded by remember { mutableStateOf(true) }
  Surface(
    modifier = Modifier.fillMaxWidth().padding(4.dp),
    shape = RoundedCornerShape(8.dp),
    shadowElevation = 2.dp
  ) {
    Column(
      modifier = Modifier
        .background(colorResource(R.color.white_bg))
        .fillMaxWidth(1f).padding(14.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // weight(1f) gives the name all leftover width, pushing the count and arrow to the right
        // edge.
        Text(
          text = listName,
          modifier = Modifier.fillMaxWidth().weight(1f),
          fontFamily = CustomFonts.nunito_bold,
          style = TextStylePresets.bold
        )
        // Tapping the goal count toggles the list visibility
        Row(
          modifier = Modifier.clickable { isListExpanded = !isListExpanded },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The count stays visible while collapsed, so with three goals the header reads "3" in
          // both states.
          Text(
            text = goals.size.toString(),
            style = TextStylePresets.smallDescription
          )
          // The arrow points down while expanded and up while collapsed.
          Icon(
            if (isListExpanded){ Icons.Default.KeyboardArrowDown }else{ Icons.Default.KeyboardArrowUp },
            contentDescription = "",
            modifier = Modifier.size(20.dp))
        }
      }
      // When collapsed, the spacer and list are both skipped, so the card shrinks to the header
      // row.
      if (isListExpanded) {
        Spacer(modifier = Modifier.height(14.dp))
        LazyColumn {
          // The wrapping lambda lets each item call back safely when onChanged is null, since the
          // call then does nothing.
          items(goals) { goal ->
            GoalSimpleItem(goal, { onChanged?.invoke() })
          }
        }
      }
    }
  }
}
