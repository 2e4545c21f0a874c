// Stand-in for Firebase Authentication, a sign-in service this project can't reach: email
// accounts kept in memory for the run. A user's uid is made from the email, so the same email
// signs up to the same uid (and its documents in the Firestore stand-in's seed) in every run.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseAuth private constructor() {
    private val passwords = mutableMapOf<String, String>()
    private val listeners = mutableListOf<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Task.of {
        // Failures throw IllegalArgumentException rather than Firebase's auth exceptions, and the
        // email's format isn't checked.
        require(password.length >= 6) { "The password must be at least 6 characters" }
        require(email !in passwords) { "The email address is already in use" }
        passwords[email] = password
        signIn(email)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Task.of {
        require(passwords[email] == password) { "The email or the password is wrong" }
        signIn(email)
    }

    fun signOut() {
        currentUser = null
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        // Not called on adding, unlike Firebase, which calls a new listener at once with the
        // current state.
        listeners += listener
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun signIn(email: String): AuthResult {
        val user = FirebaseUser(UUID.nameUUIDFromBytes(email.toByteArray()).toString(), email)
        currentUser = user
        listeners.toList().forEach { it.onAuthStateChanged(this) }
        return AuthResult(user)
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, val email: String?)

class AuthResult(val user: FirebaseUser?)
