/*
 * Drives the Library tab and LibraryViewModel against Firestore, reading users/{userId}/playlists
 * back to check each write. Screen tests seed playlists, sign up, open the tab and act through
 * long-press option sheets and the name dialog. The last two tests call the ViewModels directly
 * and rely on their listeners having run before the next line reads results.
 */
package com.syrora

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.syrora.viewmodels.main.LibraryViewModel
import com.syrora.viewmodels.main.SearchViewModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class LibraryTest : AppTest() {
    /**
     * Set by openLibrary or by the test itself, before any playlist helper is used.
     */
    private lateinit var userId: String

    private fun playlist(name: String) =
        firestore.collection("users").document(userId).collection("playlists").document(name)

    /**
     * Reads result at once, so the get must already be complete when it returns.
     */
    private fun storedSongIds(name: String) = playlist(name).get().result.get("songIds")

    // Signs up with the given playlists stored and opens the Library tab.
    private fun openLibrary(vararg playlists: Pair<String, List<String>>) {
        userId = signUpNewUser()
        // Seeded after sign-up, as the documents live under the new user's id.
        playlists.forEach { (name, songIds) -> playlist(name).set(mapOf("songIds" to songIds)) }
        startApp()
        rule.onNodeWithText(text(R.string.Library_text)).performClick()
    }

    // A long press opens the playlist's options sheet.
    private fun chooseOption(name: String, option: Int) {
        rule.onNodeWithText(name).performTouchInput { longClick() }
        rule.onNodeWithText(text(option)).performClick()
    }

    /**
     * The field is found by the text it shows before anything is typed.
     */
    private fun nameField() = rule.onNodeWithText(text(R.string.name_new_playlist))

    @Test
    fun createOffersTheNextFreeNameAndRefusesTakenOrBlankNames() {
        openLibrary()
        val create = rule.onNodeWithContentDescription(text(R.string.create_playlist))
        create.performClick()
        // The default name is #1 because the user has no playlists yet.
        rule.onNodeWithText("My Playlist #1").assertExists()
        rule.onNodeWithText(text(R.string.create)).performClick()

        create.performClick()
        // #1 is now taken, so the next free number is offered.
        rule.onNodeWithText("My Playlist #2").assertExists()
        nameField().performTextReplacement("My Playlist #1")
        rule.onNodeWithText(text(R.string.create)).performClick()
        rule.onNodeWithText(text(R.string.already_exists_the_name_of_playlist)).assertExists()
        // A blank name is refused without a message: the dialog and its Create button stay.
        nameField().performTextReplacement(" ")
        rule.onNodeWithText(text(R.string.create)).performClick()
        rule.onNodeWithText(text(R.string.create)).assertExists()
        // A fresh ViewModel reads the store under the All filter, so this checks what was saved,
        // not what the screen shows.
        assertEquals(setOf("My Playlist #1"), LibraryViewModel().playlists.value.keys)
    }

    @Test
    fun renameRefusesATakenNameAndMovesTheSongsToAFreeOne() {
        // Rock holds s1, so the move of its songs can be checked.
        openLibrary("Jazz" to emptyList(), "Rock" to listOf("s1"))
        chooseOption("Rock", R.string.rename_playlist)
        nameField().performTextReplacement("Jazz")
        rule.onNodeWithText(text(R.string.rename)).performClick()
        rule.onNodeWithText(text(R.string.already_exists_the_name_of_playlist)).assertExists()
        nameField().performTextReplacement("Road")
        rule.onNodeWithText(text(R.string.rename)).performClick()
        rule.onNodeWithText("Road").assertExists()
        // The songs arrived under the new name, and the old document is gone.
        assertEquals(listOf("s1"), storedSongIds("Road"))
        assertFalse(playlist("Rock").get().result.exists())
    }

    @Test
    fun deleteRemovesThePlaylist() {
        openLibrary("Rock" to emptyList())
        chooseOption("Rock", R.string.delete_playlist_button)
        rule.onNodeWithText("Rock").assertDoesNotExist()
        assertFalse(playlist("Rock").get().result.exists())
    }

    @Test
    fun songFoundBySearchIsAddedAndAVanishedOneIsNotFound() {
        openLibrary("Rock" to emptyList())
        val title = "Song ${UUID.randomUUID()}"
        val song = firestore.collection("songs").document("id-$title")
        // The document id differs from the title, so a stored "id-..." proves that the id was
        // looked up from the title.
        song.set(mapOf("title" to title, "artist" to "Anna"))
        chooseOption("Rock", R.string.add_song)
        // Typed in upper case; the search still finds the mixed-case title.
        rule.onNodeWithText(text(R.string.search_text)).performTextInput(title.uppercase())
        rule.onNodeWithText("Anna").performClick()
        rule.onNodeWithText("Song added to playlist").assertExists()
        assertEquals(listOf("id-$title"), storedSongIds("Rock"))

        chooseOption("Rock", R.string.add_song)
        rule.onNodeWithText(text(R.string.search_text)).performTextInput(title)
        rule.onNodeWithText("Anna").assertExists()
        // Deleted after the result is listed, so the title lookup on the tap finds nothing.
        song.delete()
        rule.onNodeWithText("Anna").performClick()
        // Shown once the first message has had its time.
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithText("Song not found").assertExists()
    }

    @Test
    fun tappingACardOpensItsSongs() {
        openLibrary("Rock" to listOf("s1", "s2"))
        rule.onNodeWithText("Rock").performClick()
        // The card lists its song ids as text.
        rule.onNodeWithText("s1").assertExists()
        rule.onNodeWithText("s2").assertExists()
    }

    @Test
    fun downloadsFilterShowsNoPlaylistYet() {
        openLibrary("Rock" to emptyList())
        rule.onNodeWithText(text(R.string.downloads_filter)).performClick()
        // Rock has no downloaded field, so the filtered query leaves it out.
        rule.onNodeWithText("Showing downloaded playlists").assertExists()
        rule.onNodeWithText("Rock").assertDoesNotExist()
    }

    @Test
    fun aSongIsAddedOnceATakenNameIsNeverOverwrittenAndPlaylistsAreKept() {
        userId = signUpNewUser()
        val library = LibraryViewModel()
        library.createPlaylist("Rock") {}
        // The second add finds s1 already there and returns without writing.
        repeat(2) { library.addSongToPlaylist("Rock", "s1") {} }
        library.createPlaylist("Jazz") {}
        // Under the Downloads filter the screen lists none of them.
        library.fetchFilteredPlaylists(text(R.string.downloads_filter))
        val results = mutableListOf<Boolean>()
        // The filter hides both names from the map, but whenFree reads the store and refuses each
        // one. The rename is refused before it could copy the empty list it sees for Jazz over
        // Rock.
        library.createPlaylist("Rock") { results += it }
        library.renamePlaylist("Jazz", "Rock") { results += it }
        assertEquals(listOf(false, false), results)
        // A fresh ViewModel under the All filter shows both playlists kept, with Rock still
        // holding s1.
        assertEquals(mapOf("Jazz" to emptyList<String>(), "Rock" to listOf("s1")), LibraryViewModel().playlists.value)
    }

    @Test
    fun searchMatchesTitleOrArtistIgnoringCase() = runBlocking {
        val token = UUID.randomUUID().toString()
        firestore.collection("songs").document("t-$token").set(mapOf("title" to "Sea $token", "artist" to "Anna"))
        firestore.collection("songs").document("a-$token").set(mapOf("title" to "Sky", "artist" to "Nikos $token"))
        val search = SearchViewModel()
        // The token is in one song's title and the other song's artist, typed in upper case; both
        // songs are found.
        search.searchSongs(token.uppercase())
        assertEquals(setOf("Sea $token" to "Anna", "Sky" to "Nikos $token"), search.searchResults.value.toSet())
        // The exact title gives its document id; an unknown title gives null.
        assertEquals("t-$token", search.getSongIdByTitle("Sea $token"))
        assertNull(search.getSongIdByTitle("No such $token"))
    }
}
