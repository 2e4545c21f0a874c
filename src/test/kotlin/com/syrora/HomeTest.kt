/*
 * Checks Home's "For you" list, both through the whole app and through the fetch alone. Each test
 * seeds Firestore with songs and view counts whose ids, genres and artists carry a per-instance
 * token. It then either starts the app or calls the fetch with fresh ViewModels and reads what was
 * published.
 */
package com.syrora

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.syrora.repository.firestore.SongRepository
import com.syrora.screens.main.HomeScreenFetchGenres
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.user.UserViewModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {
    // Names no other test uses, as the songs of every test share the store.
    private val token = UUID.randomUUID().toString()

    /**
     * The document id equals the title, so the ids asserted below also match the titles shown.
     */
    private fun song(id: String, genre: String, artist: String) =
        firestore.collection("songs").document("$id-$token")
            .set(mapOf("title" to "$id-$token", "genre" to "$genre-$token", "artist" to "$artist-$token"))

    private fun viewCounts(userId: String, genres: Map<String, Long>, artists: Map<String, Long>) =
        firestore.collection("users").document(userId).set(mapOf(
            "genreViews" to genres.mapKeys { "${it.key}-$token" },
            "artistViews" to artists.mapKeys { "${it.key}-$token" }
        ))

    private fun homeViewModel() = ViewModelProvider.create(activity)[HomeViewModel::class]

    @Test
    fun forYouListsTopGenreSongsThenTopArtistSongsEachOnce() {
        // The top genres are pop (5) and rock (3). Songs a and b match them, c matches the only
        // viewed artist, and d matches neither. Song b is found both ways but listed once.
        viewCounts(signUpNewUser(), mapOf("rock" to 3, "pop" to 5), mapOf("anna" to 1))
        song("a", "rock", "nikos")
        song("b", "pop", "anna")
        song("c", "jazz", "anna")
        song("d", "jazz", "eleni")
        startApp()
        rule.onNodeWithText("For you").assertExists()
        rule.onNodeWithText("c-$token").assertExists()
        // The ids come from the HomeViewModel in the activity's store, the one the shown screen
        // filled.
        assertEquals(listOf("a", "b", "c").map { "$it-$token" }, homeViewModel().favoriteGenreSongs.value.map { it.id })
    }

    @Test
    fun aUserWithNoViewsGetsNoForYou() {
        signUpNewUser()
        startApp()
        // The Library tab shows that the main scaffold is up, so the missing title is not just a
        // screen still loading.
        rule.onNodeWithText(text(R.string.Library_text)).assertExists()
        rule.onNodeWithText("For you").assertDoesNotExist()
    }

    @Test
    fun downloadsShowsComingSoon() {
        signUpNewUser()
        startApp()
        // The expected message is kept as Unicode escapes.
        rule.onNodeWithText(text(R.string.downloads_filter)).performClick()
        rule.onNodeWithText("\u03a4\u03bf Downloads \u03ad\u03c1\u03c7\u03b5\u03c4\u03b1\u03b9 \u03c3\u03cd\u03bd\u03c4\u03bf\u03bc\u03b1!").assertExists()
    }

    @Test
    fun backShowsTheExitMessageAndASecondBackCloses() {
        signUpNewUser()
        startApp()
        // Sent on the UI thread once idle; the first back only shows a message, and the activity
        // stays open.
        rule.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("\u03a0\u03ac\u03c4\u03b1 \u03be\u03b1\u03bd\u03ac \u03b3\u03b9\u03b1 \u03ad\u03be\u03bf\u03b4\u03bf").assertExists()
        assertTrue(!activity.isFinishing)
        rule.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(activity.isFinishing)
    }

    /**
     * Builds its own HomeViewModel, so nothing from a shown screen is mixed in. Returns the song
     * ids published to it and what the fetch put in favoriteGenres.
     */
    private fun fetchForYou(): Pair<List<String>, List<String>> = runBlocking {
        val home = HomeViewModel()
        val favoriteGenres = mutableStateListOf<String>()
        HomeScreenFetchGenres(
            AuthViewModel(), UserViewModel(), SongViewModel(SongRepository(firestore)), home, favoriteGenres
        ).invoke(this)
        home.favoriteGenreSongs.value.map { it.id } to favoriteGenres.toList()
    }

    @Test
    fun onlyTheThreeMostViewedGenresCount() {
        // g1 has the fewest views and is dropped, so its song must not appear. The ids are sorted
        // because only the set is checked.
        viewCounts(signUpNewUser(), mapOf("g1" to 1, "g2" to 4, "g3" to 3, "g4" to 2), mapOf("nobody" to 1))
        listOf("g1", "g2", "g3", "g4").forEach { song(it, it, "someone") }
        assertEquals(listOf("g2", "g3", "g4").map { "$it-$token" }, fetchForYou().first.sorted())
    }

    @Test
    fun withNoArtistsTheGenreSongsArePublishedWithoutTheTitle() {
        // Only the genre song is expected, and favoriteGenres stays empty when no artist has
        // views.
        viewCounts(signUpNewUser(), mapOf("rock" to 1), emptyMap())
        song("a", "rock", "nikos")
        assertEquals(listOf("a-$token") to emptyList<String>(), fetchForYou())
    }

    @Test
    fun withNoUserNothingIsFetched() {
        // Nobody signs up here and the base class signed out, so with no user both results are
        // empty.
        assertEquals(emptyList<String>() to emptyList<String>(), fetchForYou())
    }
}
