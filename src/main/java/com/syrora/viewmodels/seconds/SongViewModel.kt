/*
 * Passes song lookups straight to the given repository and keeps no state, so results reach the
 * caller only through the callbacks.
 */
package com.syrora.viewmodels.seconds

import androidx.lifecycle.ViewModel
import com.syrora.models.song.Song
import com.syrora.repository.firestore.SongRepository

class SongViewModel(private val repository: SongRepository) : ViewModel() {
    fun getSongById(songId: String, onResult: (Song?) -> Unit) =
        repository.getSongById(songId, onResult)

    fun getSongsByGenres(genres: List<String>, onResult: (List<Song>) -> Unit) =
        repository.getSongsByGenres(genres, onResult)

    fun getSongsByArtistName(artist: String, onResult: (List<Song>) -> Unit) =
        repository.getSongsByArtistName(artist, onResult)
}
