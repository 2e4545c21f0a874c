/*
 * Builds the signed-in user's favorite-song list by chaining callbacks: top genres, then top
 * artists, then songs for those genres, then songs for each artist. The songs are merged,
 * deduplicated by id and published to the home view model. The shared genre list is reset to a
 * single "For you" entry only after the artist path yields songs.
 */
package com.syrora.screens.main

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syrora.models.song.Song
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.user.UserViewModel
import kotlinx.coroutines.CoroutineScope

internal class HomeScreenFetchGenres(
    private val authViewModel: AuthViewModel,
    private val userViewModel: UserViewModel,
    private val songViewModel: SongViewModel,
    private val homeViewModel: HomeViewModel,
    private val favoriteGenres: SnapshotStateList<String>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Without a user id nothing is fetched.
    val userId = authViewModel.getUserId() ?: return
    userViewModel.fetchTopGenres(userId) { genres ->
      userViewModel.fetchTopArtists(userId) { artists ->
        val combinedSongs = mutableListOf<Song>()
        songViewModel.getSongsByGenres(genres) { genreSongs ->
          combinedSongs.addAll(genreSongs)
          val allArtistSongs = mutableListOf<Song>()
          var loadedCount = 0
          if (artists.isEmpty()) {
            // With no artists, only the genre songs are published and favoriteGenres stays
            // unchanged.
            homeViewModel.setFavoriteGenreSongs(combinedSongs.distinctBy { it.id })
            return@getSongsByGenres
          }
          artists.forEach { artist ->
            songViewModel.getSongsByArtistName(artist) { artistSongs ->
              allArtistSongs.addAll(artistSongs)
              // Each artist callback must fire exactly once; for example, with three artists the
              // merge runs on the third reply.
              loadedCount++
              // Publish only after every artist request has returned
              if (loadedCount == artists.size) {
                combinedSongs.addAll(allArtistSongs)
                val unique = combinedSongs.distinctBy { it.id }
                homeViewModel.setFavoriteGenreSongs(unique)
                if (unique.isNotEmpty()) {
                  favoriteGenres.clear()
                  favoriteGenres.add("For you")
                }
              }
            }
          }
        }
      }
    }
  }
}
