/*
 * Registers a Firebase auth listener that writes the sign-in state into SessionViewModel. The
 * listener is removed when the composable leaves or the view model changes.
 */
package com.syrora.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.google.firebase.auth.FirebaseAuth
import com.syrora.viewmodels.auth.SessionViewModel

/**
 * Keeps the session's login flag in step with Firebase's sign-in state while in composition.
 */
@Composable
fun ObserveUserSession(sessionViewModel: SessionViewModel) {
    DisposableEffect(sessionViewModel) {
        val auth = FirebaseAuth.getInstance()
        val listener = FirebaseAuth.AuthStateListener {
            // Firebase also calls the listener once on registration, which sets the flag at the
            // start.
            sessionViewModel.isUserLoggedInState().value = it.currentUser != null
        }
        auth.addAuthStateListener(listener)
        onDispose { auth.removeAuthStateListener(listener) }
    }
}
