/*
 * Shows the welcome text centred on a full-screen, theme-coloured box that reports any tap through
 * onFinished.
 */
package com.syrora.screens.auth.welcomeuser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrora.R

/**
 * The splash; a tap ends it early.
 */
@Composable
fun WelcomeScreen(onFinished: () -> Unit) {
    // Every tap calls onFinished, including taps after the first, so repeated calls reach the
    // caller.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .clickable { onFinished() },
        contentAlignment = Alignment.Center
    ) {
        // The text uses onBackground to match the box's background colour from the same scheme.
        Text(
            text = stringResource(R.string.welcome_text),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
