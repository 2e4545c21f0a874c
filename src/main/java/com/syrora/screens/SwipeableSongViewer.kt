/*
 * Shows a full-screen horizontal pager over a list of song ids, opening on the page of the initial
 * id. Each page loads its own song through the song view model and shows the title, the artist, a
 * button that adds the song to the temporary playlist, and lyrics that scroll. A separate effect
 * watches the pager's settled page and records a view for the signed-in user. Both the system back
 * press and the close button call onExit.
 */
package com.syrora.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.syrora.R
import com.syrora.models.song.Song
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.seconds.TempPlaylistViewModel
import com.syrora.viewmodels.user.UserViewModel

@Composable
fun SwipeableSongViewer(
    songViewModel: SongViewModel,
    songs: List<String>, // song ids
    initialSongId: String, // target to show initially
    navController: NavHostController,
    mainViewModel: MainViewModel,
    homeViewModel: HomeViewModel,
    userViewModel: UserViewModel,
    authViewModel: AuthViewModel,
    onExit: () -> Unit,

) {
    // Outside the NavHost, so this is the scaffold's temporary playlist.
    val tempPlaylistViewModel: TempPlaylistViewModel = viewModel()
    // indexOf gives -1 for an id that is not in the list, so coerceAtLeast(0) opens on the first
    // page; with songs [a, b, c], "c" opens page 2 and "x" opens page 0. The page count lambda
    // reads songs.size.
    val pagerState = rememberPagerState(initialPage = songs.indexOf(initialSongId).coerceAtLeast(0)) { songs.size }

    // While this viewer is composed, the back press goes to onExit instead of to the navigation
    // back stack.
    BackHandler(onBack = onExit)

    // Each song that the pager settles on counts one view of its genre and its artist.
    LaunchedEffect(pagerState.settledPage) {
        // This effect runs again only when a swipe settles on a new page, not while the user
        // drags. With no user id, no view is recorded.
        val userId = authViewModel.getUserId() ?: return@LaunchedEffect
        songViewModel.getSongById(songs[pagerState.settledPage]) { song ->
            song?.let { userViewModel.addSongView(userId, it) }
        }
    }

    // A surface, so the song reads in the theme's colours over the scaffold.
    Surface(modifier = Modifier.fillMaxSize()) {
        Column {
            TextButton(onClick = onExit) {
                Text(stringResource(R.string.close))
            }
            // Keying pages by song id keeps each page's loaded song tied to its song. weight(1f)
            // gives the pager the height left under the close button.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), key = { songs[it] }) { page ->
                var song by remember { mutableStateOf<Song?>(null) }
                // The fetch runs once each time a page enters composition. A page that leaves and
                // later returns fetches its song again.
                LaunchedEffect(Unit) {
                    songViewModel.getSongById(songs[page]) { song = it }
                }
                // Until the callback sets the song, the page shows nothing.
                song?.let {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp)
                    ) {
                        Text(text = it.title, style = MaterialTheme.typography.headlineMedium)
                        Text(text = it.artist, style = MaterialTheme.typography.titleMedium)
                        TextButton(onClick = { tempPlaylistViewModel.addSong(it.id) }) {
                            Text(stringResource(R.string.add_to_playlist))
                        }
                        Text(text = it.lyrics, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }
    }
}
