/*
 * Checks the full-screen song viewer opened from Home's "For you" and from a Library playlist, the
 * temporary playlist sheet and the view counts the viewer records. Songs and counts carry a
 * per-instance token. The helper seeds one genre and one artist with a view each, so all three
 * songs appear.
 */
package com.syrora

import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class ViewerTest : AppTest() {
    private val token = UUID.randomUUID().toString()
    private lateinit var userId: String

    // Signs up a user whose "For you" lists songs one, two and three, and opens song two.
    private fun openSecondForYouSong() {
        userId = signUpNewUser()
        // One view each for the genre and the artist that all three songs share puts them all in
        // "For you".
        firestore.collection("users").document(userId)
            .set(mapOf("genreViews" to mapOf("rock-$token" to 1L), "artistViews" to mapOf("anna-$token" to 1L)))
        // The index prefix makes the ids sort as one, two, three, the order the swipes below rely
        // on.
        listOf("one", "two", "three").forEachIndexed { index, it ->
            firestore.collection("songs").document("$index-$it-$token").set(mapOf(
                "title" to "Title $it", "artist" to "anna-$token", "genre" to "rock-$token", "lyrics" to "Lyrics $it"
            ))
        }
        startApp()
        // Tapping a card and then Open starts the viewer at that song.
        rule.onNodeWithText("Title two").performClick()
        rule.onNodeWithText("Open").performClick()
    }

    @Test
    fun aSongOpensFullScreenSwipesBothWaysAndCloses() {
        openSecondForYouSong()
        rule.onNodeWithText("Lyrics two").assertExists()
        // Full screen hides the app's navigation, so the Library tab is gone.
        rule.onNodeWithText(text(R.string.Library_text)).assertDoesNotExist()

        // A left swipe moves to the next song, and a right swipe moves back.
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.onNodeWithText("Lyrics three").assertExists()
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onNodeWithText("Lyrics two").assertExists()

        rule.onNodeWithText(text(R.string.close)).performClick()
        rule.onNodeWithText("Lyrics two").assertDoesNotExist()
        rule.onNodeWithText(text(R.string.Library_text)).assertExists()
        // Two, three and two again were shown, on top of the one view each already had.
        val user = firestore.collection("users").document(userId).get().result
        assertEquals(mapOf("rock-$token" to 4L), user.get("genreViews"))
        assertEquals(mapOf("anna-$token" to 4L), user.get("artistViews"))
    }

    @Test
    fun songsAddedToTheTemporaryPlaylistShowInItsSheetUntilDismissed() {
        openSecondForYouSong()
        // Adds song two, then closes the viewer to reach the temporary playlist control, whose
        // label counts its songs.
        rule.onNodeWithText(text(R.string.add_to_playlist)).performClick()
        rule.onNodeWithText(text(R.string.close)).performClick()
        rule.onNodeWithText("Temp playlist (1)").performClick()
        // The sheet lists song ids, not titles.
        rule.onNodeWithText("1-two-$token").assertExists()

        // The sheet has its own root; a tap at that root's top centre, outside the sheet's
        // content, dismisses it.
        rule.onAllNodes(isRoot())[1].performTouchInput { click(topCenter) }
        rule.onNodeWithText("1-two-$token").assertDoesNotExist()
    }

    @Test
    fun aSongReadFromAPlaylistMakesItsGenreHomesForYou() {
        // No view counts are stored, so Home starts without "For you".
        userId = signUpNewUser()
        firestore.collection("songs").document("song-$token")
            .set(mapOf("title" to "Title $token", "artist" to "eleni-$token", "genre" to "jazz-$token", "lyrics" to "Lyrics"))
        firestore.collection("users").document(userId).collection("playlists").document("Mix")
            .set(mapOf("songIds" to listOf("song-$token")))
        startApp()
        rule.onNodeWithText("For you").assertDoesNotExist()

        rule.onNodeWithText(text(R.string.Library_text)).performClick()
        rule.onNodeWithText("Mix").performClick()
        // The playlist lists the song's id; tapping it and then Open shows the song.
        rule.onNodeWithText("song-$token").performClick()
        rule.onNodeWithText("Open").performClick()
        rule.onNodeWithText("Title $token").assertExists()
        rule.onNodeWithText(text(R.string.close)).performClick()
        rule.onNodeWithText("Home").performClick()
        // Viewing the song counted its genre and artist, which now lead the user's counts, so Home
        // lists it.
        rule.onNodeWithText("For you").assertExists()
        rule.onNodeWithText("Title $token").assertExists()
    }
}
