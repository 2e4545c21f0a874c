/*
 * Keeps one sign-in flag in Compose state; it starts false, and whoever holds the state can change
 * it.
 */
package com.syrora.viewmodels.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds whether a user is signed in, shared by the session check, the auth screens and the auth
 * state listener.
 */
class SessionViewModel : ViewModel() {
    private val isUserLoggedIn = mutableStateOf(false)

    /**
     * Returns the writable state object itself, so every caller reads and changes the same flag.
     */
    fun isUserLoggedInState(): MutableState<Boolean> = isUserLoggedIn
}
