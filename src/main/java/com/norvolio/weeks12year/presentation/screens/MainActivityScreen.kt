/*
 * Builds the app's main screen: a modal side drawer wrapping a column, with the navigation host
 * filling the upper area and a six-entry bottom navigation bar below it. The selected bar index is
 * shared state. Bar taps update it and navigate through AppNav, and the NavigationHost callback
 * sets it from the reported item's menuIndex, so the highlight follows whatever the host shows. A
 * launched effect publishes a drawer-opening lambda through Info so other code can open the side
 * menu. NavBarColors supplies the selection colors used by every bar entry.
 */
package com.norvolio.weeks12year.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.menu.SideMenuView
import com.norvolio.weeks12year.domain.entities.BottomNavItem
import com.norvolio.weeks12year.internal.AppNav
import com.norvolio.weeks12year.internal.Info
import com.norvolio.weeks12year.internal.Screens
import com.norvolio.weeks12year.internal.cicerone.NavigationHost
import kotlinx.coroutines.launch

@Composable
fun MainActivityScreen() {
    // List order defines the bar indices 0 to 5 that selectedItemIndex and menuIndex refer to. The
    // first label is the fixed text "inb" rather than a string resource, Quarter reuses year_icon
    // and Month reuses week_icon. The list is rebuilt on each recomposition.
    val items = listOf(
        BottomNavItem(Screens.CommonScreen(), "inb", painterResource(id = R.drawable.inbox_icon)),
        BottomNavItem(Screens.YearScreen(), stringResource(id = R.string.Year).uppercase(), painterResource(id = R.drawable.year_icon)),
        BottomNavItem(Screens.QuarterScreen(), stringResource(id = R.string.Quarter).uppercase(), painterResource(id = R.drawable.year_icon)),
        BottomNavItem(Screens.MonthScreen(), stringResource(id = R.string.Month).uppercase(), painterResource(id = R.drawable.week_icon)),
        BottomNavItem(Screens.WeekScreen(), stringResource(id = R.string.Week).uppercase(), painterResource(id = R.drawable.week_icon)),
        BottomNavItem(Screens.DayScreen(), stringResource(id = R.string.Day).uppercase(), painterResource(id = R.drawable.day_icon))
    )

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the chosen index across recreation such as rotation. It starts at 0,
    // the first entry.
    val selectedItemIndex = rememberSaveable {
        mutableStateOf(0)
    }

    // Lets other parts of the app open the side menu
    LaunchedEffect(true) {
        // Keyed on the constant true, the effect runs once while this screen stays in composition.
        // The stored lambda captures this composition's scope and drawer state, and it must launch
        // a coroutine because open() suspends while the drawer animates.
        Info.onSideMenuOpen = {
            coroutineScope.launch {
                drawerState.open()
            }
        }
    }

    ModalNavigationDrawer(
        drawerContent = { SideMenuView(drawerState) },
        drawerState = drawerState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the host all height left after the bar, which keeps the bar pinned
            // at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Writing the reported menuIndex keeps the bar highlight in step with the screen
                // the host displays.
                NavigationHost { item ->
                    selectedItemIndex.value = item.menuIndex
                }
            }

            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.white_bg))
            ) {
                // A transparent container lets the white_bg of the enclosing Box show through. The
                // bar is 64dp tall with 14dp side insets.
                NavigationBar(
                    modifier = Modifier
                        .padding(start = 14.dp, end = 14.dp)
                        .height(64.dp),
                    containerColor = Color.Transparent
                ) {
                    NavigationBarItems(items, selectedItemIndex)
                }
            }
        }
    }
}

@Composable
internal fun NavBarColors(): NavigationBarItemColors {
    // A transparent indicator means selection shows only as red icon and label. Unselected entries
    // are black.
    return NavigationBarItemDefaults.colors(
        selectedIconColor = colorResource(id = R.color.red),
        selectedTextColor = colorResource(id = R.color.red),
        indicatorColor = Color.Transparent,
        unselectedIconColor = colorResource(id = R.color.black),
        unselectedTextColor = colorResource(id = R.color.black)
    )
}

/**
 * One bar entry per item; the entry at selectedItemIndex is marked. Tapping another entry marks it
 * and navigates to its screen.
 */
@Composable
internal fun RowScope.NavigationBarItems(items: List<BottomNavItem>, selectedItemIndex: MutableState<Int>) {
    items.forEachIndexed { index, item ->
        NavigationBarItem(
            selected = selectedItemIndex.value == index,
            onClick = {
                if (selectedItemIndex.value != index) {
                    // The index is set before navigating, so the highlight moves as soon as the
                    // tap is handled.
                    selectedItemIndex.value = index
                    AppNav.navigateToCompose(item.screen)
                }
            },
            icon = { Icon(painter = item.icon, contentDescription = item.title) },
            label = { Text(text = item.title, style = TextStylePresets.bottomMenuStyle) },
            colors = NavBarColors()
        )
    }
}
