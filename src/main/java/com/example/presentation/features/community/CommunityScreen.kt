/*
 * Shows a title panel followed by three social-link rows, each opening an ACTION_VIEW intent when
 * tapped. Twitter tries an app URI and, on ActivityNotFoundException, opens the web profile.
 * Telegram first asks the package manager whether the Telegram app can resolve its link, and
 * otherwise sends the same link to any handler. Discord simply starts its https link. Each click
 * lambda is remembered with the context as key, so it is rebuilt only when the context changes.
 */
package com.example.presentation.features.community

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.elements.IconTextMenuElem
import com.example.presentation.elements.TopSimplePanel

@Composable
fun CommunityScreen() {
    // Activities are started from the composition's context, which each click lambda captures and
    // uses as its remember key.
    val context: Context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white_bg)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopSimplePanel(stringResource(R.string.Community))

        Spacer(Modifier.height(24.dp))

        IconTextMenuElem(
            painter = painterResource(R.drawable.x_icon),
            name = "Twitter",
            link = "@examplecommunity",
            onClick = remember(context) {
                {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // A custom-scheme URI like this has no handler unless an installed app
                        // claims it, and then startActivity throws ActivityNotFoundException.
                        data = Uri.parse("twitter://user?screen_name=@examplecommunity")
                    }

                    // Fall back to the web profile when the app is not installed
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/@examplecommunity")
                            )
                        )
                    }
                }
            }
        )

        IconTextMenuElem(
            painter = painterResource(R.drawable.telegram_icon),
            name = "Telegram",
            link = "@examplecommunity",
            onClick = remember(context) {
                {
                    val telegramAppIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://t.me/examplechannel/2")
                        // Restricting the intent to this package makes resolution fail when the
                        // app is absent, rather than letting a browser match the https link.
                        setPackage("org.telegram.messenger")
                    }

                    // Checking before launching avoids the exception path: a null result sends the
                    // same https link, without a package, to whatever handler can open it.
                    if (telegramAppIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(telegramAppIntent)
                    } else {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel/2"))
                        )
                    }
                }
            }
        )

        IconTextMenuElem(
            painter = painterResource(R.drawable.discord_icon),
            name = "Discord",
            link = "@examplecommunity",
            onClick = remember(context) {
                {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://discord.gg/@examplecommunity")
                    }

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Unlike the other rows there is no fallback here, so a missing handler
                        // only prints the stack trace and the tap has no visible effect.
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
