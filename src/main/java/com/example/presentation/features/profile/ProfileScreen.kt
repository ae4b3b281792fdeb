/*
 * Shows the user's profile name with an edit action, reading the profile from a Hilt-provided view
 * model through LiveData. A local flag controls whether the name-edit dialog is shown, and the
 * row's edit action sets it. When the dialog returns a non-null name, the screen saves a copy of
 * the profile with that name through the view model in a coroutine. A refresh is requested once on
 * entry.
 */
package com.example.presentation.features.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.dialogs.DialogEditText
import com.example.presentation.elements.IconTextMenuElem
import com.example.presentation.elements.TopSimplePanel
import com.norvolio.common.DefaultData
import kotlinx.coroutines.launch

@Composable
fun ProfileScreen(){
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val model = hiltViewModel<ProfileViewModel>()
    // Starts from the default profile so the name is available before the LiveData first emits.
    val profile = model.profile.observeAsState(initial = DefaultData.defaultProfile)

    var visibleEdit by remember { mutableStateOf(false) }

    if(visibleEdit){
        DialogEditText(
            profile.value?.name?: ""
        ) {
            // A null result saves nothing, but the dialog is still closed below.
            it?.let {
                // Runs in the composition-bound scope, so the save is cancelled if the screen
                // leaves composition.
                scope.launch {
                    // copy keeps every other profile field and replaces only the name.
                    model.changeProfile(profile.value.copy(name = it))
                }
            }
            visibleEdit = false
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        TopSimplePanel(stringResource(R.string.Profile))

        Spacer(modifier = Modifier.height(24.dp))

        // weight(1f) makes this inner column take the height left after the panel and spacer.
        Column(
            modifier = Modifier.fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            IconTextMenuElem(
                painterResource(R.drawable.profile_icon),
                profile.value?.name?: "",
                stringResource(R.string.Edit),
                { visibleEdit = true }
            )
        }
    }

    // Reload the profile once when the screen enters composition
    LaunchedEffect(true){
        model.refreshProfile()
    }
}
