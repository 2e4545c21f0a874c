/*
 * Holds Home's published song list and the viewer's open list as flows. Opening or closing songs
 * also switches full screen, so the viewer and the layout change together.
 */
package com.syrora.viewmodels.main

import androidx.lifecycle.ViewModel
import com.syrora.models.song.Song
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Home's "For you" songs, and the song list open in the viewer, which shows full screen.
 */
class HomeViewModel : ViewModel() {
    private val _favoriteGenreSongs = MutableStateFlow<List<Song>>(emptyList())
    val favoriteGenreSongs: StateFlow<List<Song>> = _favoriteGenreSongs

    private val fullScreen = MutableStateFlow(false)

    // The song ids open in the viewer and the one it starts at; null while it is closed.
    private val _openSongs = MutableStateFlow<Pair<List<String>, String>?>(null)
    val openSongs: StateFlow<Pair<List<String>, String>?> = _openSongs

    fun setFavoriteGenreSongs(songs: List<Song>) {
        _favoriteGenreSongs.value = songs
    }

    fun isFullScreen(): StateFlow<Boolean> = fullScreen

    /**
     * Can also be called on its own, which changes full screen without touching openSongs.
     */
    fun setFullScreen(value: Boolean) {
        fullScreen.value = value
    }

    /**
     * Example: openSong(listOf("a", "b", "c"), "b") publishes (["a", "b", "c"], "b") and then
     * turns full screen on.
     */
    fun openSong(songIds: List<String>, songId: String) {
        _openSongs.value = songIds to songId
        setFullScreen(true)
    }

    /**
     * Resets both values that openSong set, in the same order.
     */
    fun closeSongs() {
        _openSongs.value = null
        setFullScreen(false)
    }
}
