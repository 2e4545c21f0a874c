/*
 * Searches songs through the repository and publishes only title and artist pairs. Because the ids
 * are dropped, a chosen result is turned back into an id with getSongIdByTitle.
 */
package com.syrora.viewmodels.main

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.syrora.repository.firestore.SongRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchViewModel : ViewModel() {
    private val songRepository = SongRepository(FirebaseFirestore.getInstance())

    // (title, artist) of each song found.
    private val _searchResults = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val searchResults: StateFlow<List<Pair<String, String>>> = _searchResults

    fun searchSongs(query: String) {
        // Each answer replaces the previous results as a whole.
        songRepository.searchSongs(query) { songs ->
            _searchResults.value = songs.map { it.title to it.artist }
        }
    }

    fun clearSearchResults() {
        _searchResults.value = emptyList()
    }

    suspend fun getSongIdByTitle(title: String): String? = songRepository.getSongIdByTitle(title)
}
