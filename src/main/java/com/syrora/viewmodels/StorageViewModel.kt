/*
 * Holds a profile image url as Compose state. loadProfileImage suspends in the caller's scope and
 * overwrites the url, writing null when there is no url or the read fails.
 */
package com.syrora.viewmodels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.syrora.screens.slidemenu.viewprofile.getProfileImageUrl

class StorageViewModel : ViewModel() {
    private val _profileImageUrl = mutableStateOf<String?>(null)
    val profileImageUrl: State<String?> = _profileImageUrl

    suspend fun loadProfileImage(userId: String) {
        _profileImageUrl.value = getProfileImageUrl(userId)
    }
}
