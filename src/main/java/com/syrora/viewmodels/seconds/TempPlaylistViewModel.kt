/*
 * Keeps a session-only list of song ids in Compose state and, separately, whether its bottom sheet
 * is shown. Hiding the sheet leaves the list as it is, so added songs stay for the ViewModel's
 * life.
 */
package com.syrora.viewmodels.seconds

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class TempPlaylistState(val songIds: List<String> = emptyList())

/**
 * A playlist kept only for the session, shown in a bottom sheet.
 */
class TempPlaylistViewModel : ViewModel() {
    private val _state = mutableStateOf(TempPlaylistState())
    val state: State<TempPlaylistState> = _state

    private val bottomSheetVisible = MutableStateFlow(false)

    fun addSong(songId: String) {
        val songIds = _state.value.songIds
        // Duplicates are skipped and order is kept: ["a"] plus "b" gives ["a", "b"], and adding
        // "a" again changes nothing. A new state object is assigned, so readers of state
        // recompose.
        if (songId !in songIds) _state.value = TempPlaylistState(songIds + songId)
    }

    fun isBottomSheetVisible(): StateFlow<Boolean> = bottomSheetVisible

    fun showBottomSheet() {
        bottomSheetVisible.value = true
    }

    fun hideBottomSheet() {
        bottomSheetVisible.value = false
    }
}
