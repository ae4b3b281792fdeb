/*
 * Shows a modal dialog for editing one line of text. The text being edited lives in remembered
 * state: typing and the clear icon write to it, and only Save passes it out through onChange,
 * while Cancel and dismissal report null. There is no internal visibility flag, so the dialog
 * stays on screen until the caller stops composing it after onChange fires.
 */
package com.example.presentation.dialogs

import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions.clickableSimple

/**
 * Displays a dialog with a single-line text field, a clear icon and Cancel / Save buttons.
 *
 * @param editName If non-null, displays an "Edit xxx" label at top.
 * @param onChange Called with null on cancel or dismiss, or with the current text on save.
 **/
@Composable
fun DialogEditText(
    initialText: String?,
    editName: String? = null,
    onChange: (value: String?) -> Unit
) {
    // Not keyed, so initialText is read only on first composition and later changes to it do not
    // reset the edit; if initialText is null and untouched, Save reports null just as Cancel does.
    var currentText by remember { mutableStateOf(initialText) }

    // Back press or an outside tap lands here and reports null; the white rounded background is
    // applied to the dialog's own modifier.
    BasicAlertDialog(
        onDismissRequest = { onChange(null) },
        modifier = Modifier.background(
            Color.White,
            RoundedCornerShape(14.dp)
        ),
        content = {
            Column {
                // Padding is limited to the title and input, so the divider and button row below
                // span the full dialog width.
                Column(Modifier.padding(14.dp)) {
                    // The title appears only when editName is given, e.g. "Name" yields "Edit
                    // Name".
                    if (editName != null) {
                        Text(
                            "Edit " + editName,
                            Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                    // The 8dp rounded background sits on the row rather than the field, so the
                    // text field and clear icon read as one input box.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(R.color.white_bg),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp,4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null value is shown as an empty field; weight(1f) gives the field all
                        // the width left after the 24dp icon, and the transparent colors let the
                        // row background show with no underline.
                        TextField(
                            value = currentText ?: "",
                            onValueChange = { currentText = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            singleLine = true,
                            colors= TextFieldDefaults.textFieldColors(
                                backgroundColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                            )
                        )
                        // Clearing sets an empty string, not null, so Save after clearing reports
                        // "" rather than null.
                        Icon(
                            painter = painterResource(R.drawable.erase_text_icon),
                            contentDescription = "Clear",
                            modifier = Modifier
                                .size(24.dp)
                                .clickableSimple { currentText = "" },
                            tint = colorResource(R.color.divider_grey),
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }
                Divider(
                    Modifier.fillMaxWidth(),
                    color = colorResource(R.color.divider_grey)
                )
                // The row height is fixed at 48dp; both buttons take weight(1f), so they split the
                // width equally on either side of the 1dp divider.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel reports null, the same as dismissing the dialog.
                    SimpleTextButton("Cancel",
                        colorResource(R.color.red),
                        Modifier.fillMaxWidth().weight(1f).padding(14.dp)
                            .clickableSimple{ onChange(null) })

                    // fillMaxHeight makes this vertical divider span the 48dp button row.
                    Divider(
                        Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = colorResource(R.color.divider_grey)
                    )
                    // Save reports whatever text is held at that moment, which may be null, empty
                    // or edited.
                    SimpleTextButton("Save",
                        colorResource(R.color.black),
                        Modifier.fillMaxWidth().weight(1f).padding(14.dp)
                            .clickableSimple{ onChange(currentText) })
                }
            }
        }
    )
}

/**
 * Draws a centered text label only; any click handling comes from the modifier the caller passes
 * in.
 */
@Composable
private fun SimpleTextButton(
    text: String,
    color: Color,
    modifier: Modifier
) = Text(text, modifier, color = color, textAlign = TextAlign.Center)
