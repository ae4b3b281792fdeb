/*
 * Shows a full-screen Compose paywall that offers a weekly subscription and closes its host
 * activity once a subscription is active. PaywallScreen gets BillingViewModel from Hilt, observes
 * its isActiveSub LiveData as state, and lays out a header image, a back arrow, title texts, a
 * card of three PaywallFeature rows and a purchase button. Tapping the button logs an analytics
 * event and launches viewModel.purchase on a coroutine scope tied to the composition. The screen
 * learns about the purchase only through isActiveSub and finishes the activity when a
 * recomposition reads true.
 */
package com.example.presentation.features.paywall

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets
import com.norvolio.domain.enums.DefaultEvent
import com.norvolio.domain.enums.PurchaseType
import com.norvolio.presentation.BillingViewModel
import kotlinx.coroutines.launch

@Composable
fun PaywallScreen() {
    // The cast throws ClassCastException if the composition's context is not an Activity itself,
    // for example if it is a wrapper around one.
    val activity = LocalContext.current as Activity
    // The scope is cancelled when PaywallScreen leaves the composition, so a purchase coroutine
    // still running at that point is cancelled with it.
    val coroutineScope = rememberCoroutineScope()

    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so every recomposition
    // gets the same BillingViewModel.
    val viewModel: BillingViewModel = hiltViewModel()
    // observeAsState starts with false until the LiveData delivers a value, so the paywall is
    // composed at least once. Each new value triggers recomposition, which re-reads it here.
    val isActiveSub = viewModel.isActiveSub.observeAsState(false).value

    // Nothing to sell once a subscription is active: close the paywall
    if (isActiveSub) {
        Toast.makeText(activity, "Subscription is active!", Toast.LENGTH_SHORT).show()
        // finish only asks the activity to close, so the Box below is still composed in this same
        // pass.
        activity.finish()
    }

    // Box stacks its children in order: the 256dp image is drawn first and the padded column
    // overlays it, so the white header texts sit on top of the image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Image(
            painter = painterResource(R.drawable.background2),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(256.dp),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = with(CommonExtensions) {
                    // clickableSimple comes from CommonExtensions, and with(...) brings it into
                    // scope for this modifier chain only.
                    Modifier
                        .size(32.dp)
                        .clickableSimple {
                            // The back arrow closes the activity without starting any purchase.
                            activity.finish()
                        }
                },
                tint = colorResource(R.color.white)
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = stringResource(R.string.premium),
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(R.color.white),
                style = TextStylePresets.menuHeader
            )

            Text(
                text = stringResource(R.string.premium_get_more),
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(R.color.white),
                style = TextStylePresets.bold
            )

            Spacer(modifier = Modifier.height(24.dp))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = colorResource(R.color.white),
                shadowElevation = 4.dp,
            ) {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // Each row takes an icon, a title and a description resource, and the call
                    // order here is the order they appear on screen.
                    PaywallFeature(painterResource(R.drawable.goals_icon), stringResource(R.string.premium_limit1), stringResource(R.string.premium_limit1_desc))
                    PaywallFeature(painterResource(R.drawable.no_ads_icon), stringResource(R.string.premium_limit2), stringResource(R.string.premium_limit2_desc))
                    PaywallFeature(painterResource(R.drawable.cup_white_icon), stringResource(R.string.premium_limit3), stringResource(R.string.premium_limit3_desc))
                }
            }

            // weight(1f) works because this spacer is in ColumnScope. It takes all the vertical
            // space left after the fixed-size children, which pushes the button and the price line
            // to the bottom of the padded column.
            Spacer(modifier = Modifier.fillMaxHeight().weight(1f))

            val buttonsElevation = ButtonDefaults.elevatedButtonElevation(
                defaultElevation = 4.dp,
            )

            Button(
                onClick = {
                    Info.analytics.logEvent(DefaultEvent.FREE_TRIAL_BUTTON_CLICKED.toString())
                    coroutineScope.launch {
                        // The analytics event is logged before this launch, so it counts every tap
                        // whether or not the purchase completes. No return value is read here,
                        // because success reaches the screen through isActiveSub.
                        viewModel.purchase(PurchaseType.WEEKLY_SUB, activity)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.red),
                ),
                elevation = buttonsElevation
            ) {
                Text(
                    text = stringResource(R.string.premium_free_days),
                    color = colorResource(R.color.white),
                    style = TextStylePresets.bold
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The price is a literal passed as the format argument of premium_then_price and is
            // not read from the view model.
            Text(
                text = stringResource(R.string.premium_then_price, "$0.99"),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStylePresets.smallDescription
            )
        }
    }
}

@Composable
private fun PaywallFeature(
    painter: Painter,
    name: String,
    featureText: String
) {
    Surface(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 4.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The tile is 48dp with a grey rounded background. The image inside is padded by 10dp
            // on each side, so the icon is drawn in a 28dp square.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color = colorResource(R.color.grey), shape = RoundedCornerShape(8.dp))) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(10.dp)
                )
            }

            // This 14dp gap separates the icon tile from the text column. The column then takes
            // the rest of the row width.
            Spacer(modifier = Modifier.width(14.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    style = TextStylePresets.bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = featureText,
                    style = TextStylePresets.descriptionNormal
                )
            }
        }
    }
}
