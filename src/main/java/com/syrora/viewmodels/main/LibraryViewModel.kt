/*
 * Reads and writes the signed-in user's playlists in Firestore and mirrors them in a map of
 * playlist name to song ids. Every change goes through save, which refreshes the map under the
 * selected filter. Changes that take a name first pass through whenFree, which checks the store.
 * The map holds only what the last filtered read returned.
 */
package com.syrora.viewmodels.main

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.syrora.AppContainer
import com.syrora.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's playlists, kept in users/{userId}/playlists/{name} with their song ids.
 */
class LibraryViewModel : ViewModel() {
    /**
     * Resolved once, when the ViewModel is built. If nobody is signed in at that point it stays
     * null, and every write reports false.
     */
    private val playlistsRef = FirebaseAuth.getInstance().currentUser?.let { user ->
        FirebaseFirestore.getInstance().collection("users").document(user.uid).collection("playlists")
    }

    private val _playlists = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val playlists: StateFlow<Map<String, List<String>>> = _playlists

    // The text of the selected filter chip.
    private val _selectedFilter = MutableStateFlow(AppContainer.resources.getString(R.string.all_filter))
    val selectedFilter: StateFlow<String> = _selectedFilter

    init {
        // Loads with the All label at creation, so the map is filled before a screen reads it.
        fetchFilteredPlaylists(_selectedFilter.value)
    }

    // Downloads lists only the playlists marked downloaded; nothing marks them yet.
    fun fetchFilteredPlaylists(filter: String) {
        // Stored even when no user is signed in, so the chips still show the choice.
        _selectedFilter.value = filter
        val ref = playlistsRef ?: return
        // Any text other than the Downloads label, such as the All label, reads the whole
        // collection.
        val query = if (filter == AppContainer.resources.getString(R.string.downloads_filter)) {
            ref.whereEqualTo("downloaded", true)
        } else {
            ref
        }
        // A failed read leaves the previous map in place. A missing or non-list songIds field
        // gives an empty list, and each element is turned into a string.
        query.get().addOnSuccessListener { snapshot ->
            _playlists.value = snapshot.documents.associate { document ->
                document.id to (document.get("songIds") as? List<*>).orEmpty().map { it.toString() }
            }
        }
    }

    /**
     * Creates the document with an empty songIds list, but only after whenFree finds the name
     * unused.
     */
    fun createPlaylist(name: String, onResult: (Boolean) -> Unit) =
        whenFree(name, onResult) { save(onResult) { it.document(name).set(mapOf("songIds" to emptyList<String>())) } }

    // The songs move to the new name.
    fun renamePlaylist(oldName: String, newName: String, onResult: (Boolean) -> Unit) =
        whenFree(newName, onResult) { ref ->
            ref.document(newName).set(mapOf("songIds" to _playlists.value[oldName].orEmpty()))
                .addOnSuccessListener { save(onResult) { it.document(oldName).delete() } }
                .addOnFailureListener { onResult(false) }
        }

    /**
     * No existence check is made, so an unknown name still goes to save.
     */
    fun deletePlaylist(name: String, onResult: (Boolean) -> Unit) =
        save(onResult) { it.document(name).delete() }

    fun addSongToPlaylist(name: String, songId: String, onResult: (Boolean) -> Unit) {
        // Only a playlist present in the loaded map can take songs; one that the filter hides
        // reports false.
        val songIds = _playlists.value[name] ?: return onResult(false)
        // A song already in the list counts as added without a write, so repeated adds keep one
        // copy: ["s1"] plus "s1" stays ["s1"].
        if (songId in songIds) return onResult(true)
        // The whole list is written back, taken from the map rather than read again from the
        // store.
        save(onResult) { it.document(name).update("songIds", songIds + songId) }
    }

    // The screen checks names against the listed playlists only; one that the filter hides is
    // refused here, so its songs are not overwritten.
    private fun whenFree(name: String, onResult: (Boolean) -> Unit, write: (CollectionReference) -> Unit) {
        val ref = playlistsRef ?: return onResult(false)
        // The check reads the store, not the map. A failed read reports false and writes nothing.
        ref.document(name).get()
            .addOnSuccessListener { if (it.exists()) onResult(false) else write(ref) }
            .addOnFailureListener { onResult(false) }
    }

    // Writes, then reloads the list under the current filter before telling the caller.
    private fun <T> save(onResult: (Boolean) -> Unit, write: (CollectionReference) -> Task<T>) {
        val ref = playlistsRef ?: return onResult(false)
        // Runs on completion whether the write succeeded or failed, so the list is refreshed
        // either way, and onResult gets the write's own outcome.
        write(ref).addOnCompleteListener { task ->
            fetchFilteredPlaylists(_selectedFilter.value)
            onResult(task.isSuccessful)
        }
    }
}
