/*
 * Shows one onboarding step where the user types a goal name under a header and a red date label.
 * The typed text lives in local remembered state. A hint appears while the field is empty, and a
 * Next button appears once the text is longer than two characters. Next builds a Goal from
 * DefaultData.defaultGoal, using the typed name and a GoalDate for the current moment and
 * goalType, then passes it to onNext. The Back and Skip links only call their callbacks, so the
 * caller does all navigation.
 */
package com.example.presentation.features.onboarding.ver2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.elements.CircleCheckbox
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.views.buttons.RoundedButton
import com.norvolio.common.DefaultData
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

import java.util.Date

@Composable
fun WelcomeCommonSlide(
    goalType: GoalType,
    headerText: String,
    dateText: String,
    hintText: String,
    onNext: (Goal) -> Unit,
    onBack: () -> Unit,
    onSkip: () -> Unit,
) {
    // This uses remember rather than rememberSaveable, so the typed text is lost if the slide
    // leaves composition. Each new WelcomeCommonSlide starts with an empty field.
    var inputText by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = headerText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStylePresets.menuHeader,
        )
        Spacer(Modifier.height(48.dp))
        Text(
            text = dateText,
            modifier = Modifier.padding(start = 32.dp),
            color = colorResource(R.color.red)
        )
        Spacer(Modifier.height(14.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleCheckbox(checked = false, onCheckedChange = {})
            Spacer(Modifier.width(8.dp))
            // The weight(1f) lets the field take the width left over after the checkbox and
            // spacer, so the checkbox is never squeezed out of the row.
            BasicTextField(
                value = inputText,
                onValueChange = {
                    inputText = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .onFocusChanged { },
                singleLine = true,
                decorationBox = { innerTextField ->
                    // Hint is shown only while nothing has been typed
                    if (inputText.isEmpty()) {
                        androidx.compose.material.Text(
                            text = hintText,
                            color = colorResource(R.color.little_grey)
                        )
                    }
                    innerTextField()
                }
            )
        }
        Spacer(Modifier.height(8.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.divider_grey)
        )
        Spacer(Modifier.height(14.dp))
        // The button is shown only for lengths of 3 or more. "ab" (length 2) hides it and "abc"
        // (length 3) shows it. Spaces count too, so three spaces also show it.
        if (inputText.length > 2) {
            RoundedButton(stringResource(R.string.Next)) {
                // Date() is evaluated inside the click lambda, so the goal's date is the moment
                // Next is pressed, not when the slide was shown. Every other Goal field keeps the
                // defaultGoal value.
                onNext(DefaultData.defaultGoal.copy(goalDate = GoalDate(Date(), goalType), name = inputText))
            }
        }
        // This weighted spacer takes all the height left in the column, which pins the Back/Skip
        // row to the bottom whether or not the Next button is shown.
        Spacer(Modifier.fillMaxHeight().weight(1f))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Text(
                stringResource(R.string.Back),
                modifier = Modifier.clickable { onBack() },
                style = TextStylePresets.smallDescription
            )
            // This weighted spacer fills the width between the two links, placing Back at the left
            // edge and Skip at the right.
            Spacer(Modifier.fillMaxWidth().weight(1f))
            Text(
                stringResource(R.string.Skip),
                modifier = Modifier.clickable { onSkip() },
                style = TextStylePresets.smallDescription
            )
        }
    }
}
