/*
 * Home builds its content from several view models. A genre fetch keyed on the full-screen flag
 * fills the genre titles, HomeViewModel supplies the song list, and picking the Downloads filter
 * launches a snackbar block. A back handler built once either leaves full screen or launches the
 * exit message. It stands down while any snackbar is up, so the next back reaches the activity.
 */
package com.syrora.screens.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syrora.R
import com.syrora.components.CardsView
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.user.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Home: the filter bar and the "For you" songs, drawn from the user's most viewed genres and
 * artists.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    mainViewModel: MainViewModel,
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    songViewModel: SongViewModel
) {
    // Requested inside a NavHost destination, so this instance belongs to Home's back stack entry
    // rather than to the activity.
    val userViewModel: UserViewModel = viewModel()
    // Filled only by the genre fetch it is passed to below; each title heads its own card list.
    val favoriteGenres = remember { mutableStateListOf<String>() }
    val favoriteGenreSongs by homeViewModel.favoriteGenreSongs.collectAsState()
    // One expanded id serves every list on the screen, so opening a card in one list folds any
    // card open in another.
    val expandedItem = remember { mutableStateOf<String?>(null) }
    val allFilter = stringResource(R.string.all_filter)
    val downloadsFilter = stringResource(R.string.downloads_filter)
    // Starts on the All text resolved at first composition; later changes come through
    // selectedFilter, which the filter bar receives.
    val selectedFilter = remember { mutableStateOf(allFilter) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Handed to the back action as they are; it reads none of them.
    val authViewModelState = rememberUpdatedState(authViewModel)
    val user = rememberUpdatedState(authViewModel.userId)
    val favoritePlaylists = remember { mutableStateOf(emptyList<String>()) }
    val favoriteArtists = remember { mutableStateOf(emptyList<String>()) }

    LaunchedEffect(Unit) {
        mainViewModel.setTopBarContent {
            Text(
                text = stringResource(R.string.app_name),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineMedium
            )
        }
    }

    // Fetched again as the song viewer closes, so the views it counted show up here.
    val isFullScreen by homeViewModel.isFullScreen().collectAsState()
    // Runs on first composition and again on every change of isFullScreen, cancelling any run
    // still in progress.
    LaunchedEffect(
        isFullScreen,
        block = HomeScreenFetchGenres(authViewModel, userViewModel, songViewModel, homeViewModel, favoriteGenres)
    )

    // First composition with All does nothing. Picking Downloads launches
    // HomeScreenDownloadsSnackbar in the screen's scope, so that coroutine outlives this effect if
    // the filter changes again.
    LaunchedEffect(selectedFilter.value) {
        if (selectedFilter.value == downloadsFilter) {
            scope.launch(block = HomeScreenDownloadsSnackbar(snackbarHostState))
        }
    }

    // Built once, so it keeps the view models, controller and scope of the first composition; the
    // state holders passed along stay current.
    val backAction = remember {
        HomeScreenBackAction(
            mainViewModel, homeViewModel, navController, scope, authViewModelState,
            favoritePlaylists, user, favoriteArtists, snackbarHostState
        )
    }
    // While the exit message shows, back is left to the activity, which closes.
    BackHandler(enabled = snackbarHostState.currentSnackbarData == null) { backAction() }

    val filterBar = remember { HomeScreenFilterBar(selectedFilter) }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(top = 8.dp)) {
            Row(content = filterBar.content)
            favoriteGenres.forEach { title ->
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(16.dp)
                )
                // Each list turns the songs into id and title pairs for CardsView.
                CardsView(favoriteGenreSongs.map { it.id to it.title }, homeViewModel, expandedItem)
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Home's back action: leaves full screen, or else shows the exit message.
 */
@Suppress("UNUSED_PARAMETER")
internal fun handleHomeScreenAction(
    mainViewModel: MainViewModel,
    homeViewModel: HomeViewModel,
    navController: NavController,
    scope: CoroutineScope,
    authViewModel: State<*>,
    favoritePlaylists: MutableState<*>,
    user: State<*>,
    favoriteArtists: MutableState<*>,
    snackbarHostState: SnackbarHostState
): Any? {
    // Full screen wins: from there one back only leaves it, and a second back then launches the
    // exit message.
    if (homeViewModel.isFullScreen().value) {
        homeViewModel.setFullScreen(false)
    } else {
        scope.launch(block = HomeScreenExitSnackbar(snackbarHostState))
    }
    // Always null; the Any? result only lets this serve as HomeScreenBackAction's invoke.
    return null
}
