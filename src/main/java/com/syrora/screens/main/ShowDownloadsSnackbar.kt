/*
 * Shows a short snackbar with a fixed Greek notice about Downloads.
 */
package com.syrora.screens.main

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

private suspend fun showDownloadsSnackbar(snackbarHostState: SnackbarHostState) {
    // Suspends the caller until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(
        message = "Το Downloads έρχεται σύντομα!",
        duration = SnackbarDuration.Short
    )
}
