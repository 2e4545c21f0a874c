/*
 * Suspends on a direct Firestore read of users/{userId} and turns every exception into null, so
 * callers get either a url or null.
 */
package com.syrora.screens.slidemenu.viewprofile

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * The profileImageUrl of users/{userId}, or null when the user has none or the read fails.
 */
suspend fun getProfileImageUrl(userId: String): String? =
    try {
        FirebaseFirestore.getInstance().collection("users").document(userId).get().await()
            .getString("profileImageUrl")
    } catch (e: Exception) {
        null
    }
