/*
 * Shows a snackbar with the default duration when invoked; the coroutine scope argument is unused,
 * and the call suspends until the snackbar goes away.
 */
package com.syrora.screens.main

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class HomeScreenExitSnackbar(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    snackbarHostState.showSnackbar(
        "\u03a0\u03ac\u03c4\u03b1 \u03be\u03b1\u03bd\u03ac \u03b3\u03b9\u03b1 \u03ad\u03be\u03bf\u03b4\u03bf"
        )
  }
}
