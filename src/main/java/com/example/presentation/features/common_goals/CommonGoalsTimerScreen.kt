/*
 * Shows a static goal-setting screen as a full-size column: a centered row with the time "15:00"
 * and a 24 dp icon, then instructions, a full-width button and a skip label.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

@Composable
fun CommonGoalsTimerScreen(onStart: () -> Unit){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ){
        // The column aligns its children to the start edge, so the timer is centered only by this
        // row's own full width and center arrangement.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
            ) {
            // The time is a fixed literal with no state behind it, so it never changes.
            Text(text = "15:00", style = TextStylePresets.huge)
            Spacer(modifier = Modifier.width(24.dp))
            Icon(
                painter = painterResource(R.drawable.google_black_icon),
                contentDescription = "Change time",
                modifier = Modifier.size(24.dp)
            )
        }
        // Russian instructions to write 100 goals in 15 minutes, then keep at most 7 for the year;
        // the 15 minutes matches the "15:00" above.
        Text(text = "Напишите сразу 100 целей за 15 минут без фильтрации. Затем из этого списка выберите не более 7 самых важных целей на весь календарный год. Это ваш фокус.")
        Button(content = {

        }, onClick = {}, modifier = Modifier.fillMaxWidth())
        // The label reads "Skip"; it is plain text with no click handling.
        Text(text = "Пропустить")
    }
}
