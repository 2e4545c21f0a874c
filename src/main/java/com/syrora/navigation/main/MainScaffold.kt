/*
 * Builds the signed-in layout as a Box. First comes a Scaffold whose bars hide in full screen and
 * whose NavHost holds home, library and playlist_detail/{name}. Next comes the song viewer while
 * an open list exists, and last the temporary playlist sheet. HomeViewModel's full-screen flag and
 * open songs decide what shows. MainViewModel supplies the top bar content each screen sets and
 * the latest profile image. Later Box children draw on top, so the viewer covers the tabs and the
 * sheet covers both.
 */
package com.syrora.navigation.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.savedstate.read
import coil3.compose.AsyncImage
import com.syrora.R
import com.syrora.screens.SwipeableSongViewer
import com.syrora.screens.TempPlaylistManagerScreen
import com.syrora.screens.main.HomeScreen
import com.syrora.screens.main.LibraryScreen
import com.syrora.screens.main.PlaylistDetailScreen
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.auth.SessionViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.seconds.TempPlaylistViewModel
import com.syrora.viewmodels.user.UserViewModel

/**
 * The signed-in app: top bar, Home and Library tabs, the song viewer over them while a song list
 * is open, and the temporary playlist sheet. The view models made here, outside the NavHost, are
 * the activity's, shared with the screens they are handed to.
 */
@Composable
fun MainScaffold(
    navController: NavHostController,
    authViewModel: AuthViewModel,
    sessionViewModel: SessionViewModel,
    profileImageUrl: String?,
    songViewModel: SongViewModel
) {
    val mainViewModel: MainViewModel = viewModel()
    val homeViewModel: HomeViewModel = viewModel()
    val tempPlaylistViewModel: TempPlaylistViewModel = viewModel()
    val userViewModel: UserViewModel = viewModel()
    // True hides both bars, giving the content the whole screen.
    val isFullScreen by homeViewModel.isFullScreen().collectAsState()
    // Null while no song list is open; otherwise a pair of all the ids and the one to show.
    val openSongs by homeViewModel.openSongs.collectAsState()
    val tempSongIds = tempPlaylistViewModel.state.value.songIds
    // The route pattern of the top entry. For a playlist it is playlist_detail/{name}, so neither
    // tab shows as selected there.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // The latest image wins over the stored one.
    val imageUrl = mainViewModel.profileImageUrl ?: profileImageUrl

    // A song opened from the sheet shows in the viewer, not behind the sheet.
    LaunchedEffect(openSongs) {
        // Fires on each change of openSongs, whichever screen opened the songs.
        if (openSongs != null) tempPlaylistViewModel.hideBottomSheet()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                if (!isFullScreen) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Runs whichever composable the current screen last set; the empty default
                        // draws nothing.
                        mainViewModel.topBarContent.value()
                        Spacer(modifier = Modifier.weight(1f))
                        // The button shows only while the temporary playlist has songs, with their
                        // count; three ids give Temp playlist (3).
                        if (tempSongIds.isNotEmpty()) {
                            TextButton(onClick = { tempPlaylistViewModel.showBottomSheet() }) {
                                Text("Temp playlist (${tempSongIds.size})")
                            }
                        }
                        // Nothing is drawn when there is neither a new nor a stored image url.
                        imageUrl?.let {
                            AsyncImage(
                                model = it,
                                contentDescription = null,
                                modifier = Modifier.size(40.dp).clip(CircleShape)
                            )
                        }
                    }
                }
            },
            bottomBar = {
                if (!isFullScreen) {
                    NavigationBar {
                        listOf("home" to "Home", "library" to stringResource(R.string.Library_text))
                            .forEach { (route, label) ->
                                NavigationBarItem(
                                    selected = currentRoute == route,
                                    onClick = {
                                        navController.navigate(route) {
                                            // Keeps home and drops everything above it, so tapping
                                            // Library from playlist_detail/x leaves home, library.
                                            // launchSingleTop stops a second tap from stacking a
                                            // copy.
                                            popUpTo("home")
                                            launchSingleTop = true
                                        }
                                    },
                                    icon = {},
                                    label = { Text(label) }
                                )
                            }
                    }
                }
            }
        ) { padding ->
            NavHost(navController, startDestination = "home", modifier = Modifier.padding(padding)) {
                // Home gets the activity-level view models built above, so its full-screen flag
                // and open songs are the ones this scaffold watches.
                composable("home") {
                    HomeScreen(navController, mainViewModel, homeViewModel, authViewModel, songViewModel)
                }
                composable("library") {
                    LibraryScreen(navController, mainViewModel)
                }
                // A missing name argument becomes an empty string rather than null.
                composable("playlist_detail/{name}") { entry ->
                    PlaylistDetailScreen(entry.arguments?.read { getStringOrNull("name") }.orEmpty(), homeViewModel)
                }
            }
        }

        // The viewer stays while openSongs is non-null; its onExit goes to
        // homeViewModel.closeSongs.
        openSongs?.let { (songIds, songId) ->
            SwipeableSongViewer(
                songViewModel, songIds, songId, navController, mainViewModel, homeViewModel,
                userViewModel, authViewModel, onExit = { homeViewModel.closeSongs() }
            )
        }
        // Composed on every pass and placed last in the Box, so when shown it lies over the viewer
        // as well.
        TempPlaylistManagerScreen(tempPlaylistViewModel, homeViewModel)
    }
}
