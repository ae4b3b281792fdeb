/*
 * Shows a prompt asking the user to allow notifications, with a header, an animation, two feature
 * rows and Allow and Skip actions. Allow hands the notification permission to the launcher that
 * the caller passes in, so the caller owns the permission result. Skip finishes the hosting
 * activity. FeatureElem draws each feature line with its icon, divider and spacing.
 */
package com.example.presentation.features.notifications_allow

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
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
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.LottieAnims
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.views.LottieImageView
import com.example.presentation.views.buttons.RoundedButton

@Composable
fun NotificationsAllowScreen(
    requestLauncher: ActivityResultLauncher<String>
) {
    // The context is read here because the Skip handler below casts it to Activity, so the screen
    // must run directly in an Activity context or the cast throws when Skip is tapped.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.notify_do_you_want_notify),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStylePresets.menuHeader
        )

        // weight(1f) gives the animation all the vertical space left after the header, feature
        // rows and buttons are measured, which keeps those pinned toward the bottom on any screen
        // height.
        LottieImageView(
            resId = LottieAnims.NOTIFY_ANIM,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f)
                .padding(24.dp)
        )

        FeatureElem(stringResource(R.string.notify_feature1), painterResource(R.drawable.apostrophe_icon))
        FeatureElem(stringResource(R.string.notify_feature2), painterResource(R.drawable.ringer_icon))

        Spacer(modifier = Modifier.height(24.dp))

        // Launching only passes the permission string to the launcher; the granted or denied
        // result arrives in the callback the caller registered with it, not here.
        RoundedButton(
            text = stringResource(R.string.Allow),
            onClick = {
                requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        )

        Spacer(modifier = Modifier.height(14.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Skip closes the whole host activity rather than stepping back within it.
            Text(
                text = stringResource(R.string.Skip),
                modifier = Modifier.clickableSimple {
                    (context as Activity).finish()
                }
            )
        }

    }
}

/**
 * The row, spacers and divider are emitted as separate siblings with no wrapping container, so
 * this must be called inside a vertical layout such as the Column above; each call adds 8 dp, a
 * divider and 14 dp below the row.
 */
@Composable
fun FeatureElem(name: String, icon: Painter) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so screen readers announce only
        // the text beside it.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = name,
            color = colorResource(R.color.little_grey),
            style = TextStylePresets.bold
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.little_grey)
    )
    Spacer(modifier = Modifier.height(14.dp))
}
