/*
 * Shows a modal dialog for renaming or deleting one CommonTab. The name field edits a local copy
 * seeded from tab.name, and nothing reaches the view model until Save is pressed. Save runs
 * tabVM.modTab, then onChange(true). Cancel and dismissing the dialog both call onChange(false).
 * The dropdown's delete option runs tabVM.deleteTabAndGoals, then onDelete. The view model calls
 * and their callbacks share one coroutine scope, so each callback runs only after its call
 * returns.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.OptionsDropDown
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.viewmodels.CommonTabViewModel
import com.norvolio.core_domain.models.CommonTab
import kotlinx.coroutines.launch

@Composable
fun DialogEditGoalsTab(tab: CommonTab, onChange: (Boolean) -> Unit, onDelete: () -> Unit) {
    // Coroutines from this scope are cancelled when the dialog leaves composition, so a save or
    // delete still running at that point stops along with its callback.
    val scope = rememberCoroutineScope()
    val tabVM: CommonTabViewModel = hiltViewModel()
    // remember has no key, so if a different tab is passed while the dialog stays shown, the field
    // keeps the old text. Save sends whatever is here, including an empty string after Clear.
    val currentText = remember { mutableStateOf(tab.name) }

    BasicAlertDialog(
        onDismissRequest = { onChange(false) },
        Modifier.background(Color.White, RoundedCornerShape(14.dp))) {
        Column(Modifier, Arrangement.Top, Alignment.Start){
            Column(Modifier.padding(14.dp), Arrangement.Top, Alignment.Start){
                Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.Top){
                    // The title uses the stored tab.name, not the text being edited. The weight
                    // lets it take all the width left over by the dropdown.
                    Text("Edit " + tab.name, modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(8.dp), textAlign = TextAlign.Center)


                    // The dropdown reports a choice by its position in this list. Reordering or
                    // inserting entries changes which index means delete in the check below.
                    val options: List<Pair<Painter, String>> = listOf(
                        Pair(painterResource(R.drawable.delete_icon), stringResource(R.string.Delete))
                    )

                    OptionsDropDown(options) { option ->
                        // index 0 is the delete option
                        if(option == 0){
                            // onDelete fires only after deleteTabAndGoals returns. onChange is
                            // never called on this path, so callers must close the dialog from
                            // onDelete.
                            scope.launch {
                                tabVM.deleteTabAndGoals(tab.id)
                                onDelete()
                            }
                        }
                    }

                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.white_bg),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(vertical = 4.dp, horizontal = 8.dp),
                    Arrangement.Start,
                    Alignment.CenterVertically) {
                    // Transparent colours let the row's rounded white_bg background show through
                    // and hide the underline in every state.
                    val textColors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )

                    TextField(
                        value = currentText.value,
                        onValueChange = { currentText.value = it },
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        singleLine = true,
                        colors = textColors
                    )

                    // Clearing only empties the local text; the stored name is unchanged until
                    // Save.
                    Icon(
                        painter = painterResource(R.drawable.erase_text_icon),
                        contentDescription = "Clear",
                        modifier = Modifier.size(24.dp).clickableSimple {
                            currentText.value = ""
                        },
                        tint = colorResource(id = R.color.divider_grey)
                    )
                }

                Spacer(Modifier.height(8.dp))
            }

            Divider(
                Modifier.fillMaxWidth(),
                color = colorResource(R.color.divider_grey)
            )

            // Fixed-height button bar: two equal-weight buttons split by a 1dp vertical divider.
            Row(Modifier.fillMaxWidth().height(48.dp), Arrangement.Start, Alignment.Top) {
                // Cancel drops any edits and reports false, the same as tapping outside the
                // dialog.
                SimpleTextButton(
                    stringResource(R.string.Cancel),
                    colorResource(R.color.red),
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(14.dp)
                        .clickableSimple { onChange(false) }
                )
                Divider(
                    Modifier.fillMaxHeight().width(1.dp),
                    color = colorResource(R.color.divider_grey)
                )
                SimpleTextButton(
                    stringResource(R.string.Save),
                    colorResource(R.color.black),
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(14.dp)
                        .clickableSimple {
                            // onChange(true) runs only after modTab returns, so true tells the
                            // caller a rename was sent, unlike the false from Cancel or dismiss.
                            scope.launch {
                                System.out.println("Trying to mod ${tab}with text ${currentText.value}")
                                tabVM.modTab(tab.id, currentText.value)
                                onChange(true)
                            }
                        }
                )
            }
        }
    }
}

/**
 * Only draws text. Clicks come from the modifier the caller passes, so each button's
 * clickableSimple must be attached there.
 */
@Composable
private fun SimpleTextButton(
    text: String,
    color: Color,
    modifier: Modifier
){
    Text(text, modifier, color = color, textAlign = TextAlign.Center)
}
