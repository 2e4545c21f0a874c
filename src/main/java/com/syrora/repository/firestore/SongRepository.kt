/*
 * Maps documents of the songs collection to Song values. Answers come through callbacks, or
 * through a suspend call for the title lookup. Every callback query shares one load helper, so
 * they all map documents the same way and fall back alike.
 */
package com.syrora.repository.firestore

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.syrora.models.song.Song
import kotlinx.coroutines.tasks.await

/**
 * Reads songs from the songs collection. A failed read gives an empty result.
 */
class SongRepository(private val firestore: FirebaseFirestore) {
    private val songs get() = firestore.collection("songs")

    /**
     * A missing document and a failed read both give null, so the caller cannot tell them apart.
     */
    fun getSongById(songId: String, onResult: (Song?) -> Unit) {
        songs.document(songId).get()
            .addOnSuccessListener { document -> onResult(document.takeIf { it.exists() }?.toSong()) }
            .addOnFailureListener { onResult(null) }
    }

    fun getSongsByGenres(genres: List<String>, onResult: (List<Song>) -> Unit) {
        // Firestore refuses an "in" filter with an empty list.
        if (genres.isEmpty()) return onResult(emptyList())
        songs.whereIn("genre", genres).load(onResult)
    }

    fun getSongsByArtistName(artist: String, onResult: (List<Song>) -> Unit) {
        songs.whereEqualTo("artist", artist).load(onResult)
    }

    // Firestore has no substring query, so the match runs over all songs here.
    fun searchSongs(query: String, onResult: (List<Song>) -> Unit) {
        // An empty query matches every song, since every string contains the empty string.
        songs.load { all ->
            onResult(all.filter {
                it.title.contains(query, ignoreCase = true) || it.artist.contains(query, ignoreCase = true)
            })
        }
    }

    /**
     * Suspends instead of taking a callback. A failed read throws from await, and several equal
     * titles give the first one returned.
     */
    suspend fun getSongIdByTitle(title: String): String? =
        songs.whereEqualTo("title", title).get().await().documents.firstOrNull()?.id

    private fun Query.load(onResult: (List<Song>) -> Unit) {
        get().addOnSuccessListener { snapshot -> onResult(snapshot.documents.map { it.toSong() }) }
            .addOnFailureListener { onResult(emptyList()) }
    }

    /**
     * Absent fields become empty strings, so a Song never holds null text.
     */
    private fun DocumentSnapshot.toSong() = Song(
        id = id,
        title = getString("title").orEmpty(),
        artist = getString("artist").orEmpty(),
        genre = getString("genre").orEmpty(),
        lyrics = getString("lyrics").orEmpty()
    )
}
