/*
 * Builds a two-button AlertDialog whose only output is the Boolean passed to onAnswer, so the
 * caller decides what happens next.
 */
package com.example.presentation.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.example.presentation.R

/**
 * Asks to confirm; onAnswer gets true on Confirm, false on Cancel or dismissal.
 */
@Composable
fun SimpleConfirm(title: String, text: String, onAnswer: (Boolean) -> Unit) {
    // The dialog has no visibility flag of its own and shows as long as the caller composes it, so
    // onAnswer has to make the caller stop composing it or it stays on screen.
    AlertDialog(
        onDismissRequest = { onAnswer(false) },
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = { onAnswer(true) }) {
                // Confirm is tinted red and Cancel black, both from color resources.
                Text(stringResource(R.string.Confirm), color = colorResource(R.color.red))
            }
        },
        dismissButton = {
            TextButton(onClick = { onAnswer(false) }) {
                Text(stringResource(R.string.Cancel), color = colorResource(R.color.black))
            }
        }
    )
}
