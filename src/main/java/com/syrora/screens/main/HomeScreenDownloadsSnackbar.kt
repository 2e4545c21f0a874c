/*
 * Wraps one short snackbar as a suspending function of a coroutine scope, which it ignores, so the
 * instance can be launched wherever such a lambda is expected.
 */
package com.syrora.screens.main

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class HomeScreenDownloadsSnackbar(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(
        "\u03a4\u03bf Downloads \u03ad\u03c1\u03c7\u03b5\u03c4\u03b1\u03b9 \u03c3\u03cd\u03bd\u03c4\u03bf\u03bc\u03b1!",
        duration = SnackbarDuration.Short
        )
  }
}
