/*
 * Wraps Firebase email auth and mirrors the current user's id into Compose state after each
 * session check, sign-in or sign-up.
 */
package com.syrora.viewmodels.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth

class AuthViewModel : ViewModel() {
    private val auth = FirebaseAuth.getInstance()

    // Compose state, so effects keyed on it rerun when a user signs in. Its getter is renamed on
    // the JVM, where getUserId() already stands.
    @get:JvmName("observedUserId")
    var userId by mutableStateOf(auth.currentUser?.uid)
        private set

    /**
     * Reads Firebase directly on each call, unlike userId, which changes only when one of the
     * methods below writes it.
     */
    fun getUserId(): String? = auth.currentUser?.uid

    fun validateSession(onResult: (Boolean) -> Unit) {
        userId = getUserId()
        onResult(userId != null)
    }

    /**
     * userId is read back after the task ends, whether it succeeded or not, so it equals
     * Firebase's current user at that moment; onResult reports only the task's outcome.
     */
    fun signIn(email: String, password: String, onResult: (Boolean) -> Unit) {
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            userId = getUserId()
            onResult(task.isSuccessful)
        }
    }

    fun signUp(email: String, password: String, onResult: (Boolean) -> Unit) {
        auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            userId = getUserId()
            onResult(task.isSuccessful)
        }
    }
}
