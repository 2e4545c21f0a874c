/*
 * Counts song views per genre and per artist in two map fields of the user's document, and reads
 * back the three most viewed of either. Each write is a read, then an in-memory increment, then a
 * merged set of both maps.
 */
package com.syrora.viewmodels.user

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.syrora.models.song.Song

/**
 * The user's song views, counted per genre and per artist on users/{userId}; Home ranks them.
 */
class UserViewModel : ViewModel() {
    private val users = FirebaseFirestore.getInstance().collection("users")

    fun fetchTopGenres(userId: String, onResult: (List<String>) -> Unit) =
        fetchTop(userId, GENRE_VIEWS, onResult)

    fun fetchTopArtists(userId: String, onResult: (List<String>) -> Unit) =
        fetchTop(userId, ARTIST_VIEWS, onResult)

    fun addSongView(userId: String, song: Song) {
        val user = users.document(userId)
        // Nothing is written if the read fails. A missing document gives empty counts, so the
        // first view sets both counts to 1. {"rock": 2} plus a rock song becomes {"rock": 3}, and
        // the merge leaves the document's other fields alone.
        user.get().addOnSuccessListener { document ->
            user.set(
                mapOf(
                    GENRE_VIEWS to document.counts(GENRE_VIEWS).plusOne(song.genre),
                    ARTIST_VIEWS to document.counts(ARTIST_VIEWS).plusOne(song.artist)
                ),
                SetOptions.merge()
            )
        }
    }

    // The three most viewed, most viewed first; a failed read gives none.
    private fun fetchTop(userId: String, field: String, onResult: (List<String>) -> Unit) {
        // Example: {g1: 1, g2: 4, g3: 3, g4: 2} gives [g2, g3, g4]. The sort is stable, so equal
        // counts keep their stored order.
        users.document(userId).get()
            .addOnSuccessListener { document ->
                onResult(document.counts(field).entries.sortedByDescending { it.value }.take(3).map { it.key })
            }
            .addOnFailureListener { onResult(emptyList()) }
    }

    /**
     * A missing or non-map field gives an empty map. Each count is read as a Number, so whole and
     * decimal values both become Long.
     */
    private fun DocumentSnapshot.counts(field: String): Map<String, Long> =
        (get(field) as? Map<*, *>).orEmpty().entries.associate { (key, count) ->
            key.toString() to (count as Number).toLong()
        }

    /**
     * Example: {"a": 2}.plusOne("a") is {"a": 3}, and plusOne("b") adds "b" at 1; the receiver map
     * is left unchanged.
     */
    private fun Map<String, Long>.plusOne(key: String) = this + (key to (this[key] ?: 0L) + 1)

    private companion object {
        const val GENRE_VIEWS = "genreViews"
        const val ARTIST_VIEWS = "artistViews"
    }
}
