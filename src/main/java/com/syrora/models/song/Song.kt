package com.syrora.models.song

/**
 * A song as stored in Firestore under songs/{id}.
 */
data class Song(
    val id: String = "",
    val title: String = "",
    val artist: String = "",
    val genre: String = "",
    val lyrics: String = ""
)
