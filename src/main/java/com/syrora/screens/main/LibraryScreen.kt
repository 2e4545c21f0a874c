/*
 * Shows the user's playlists as a scrolling list of cards, with a filter row, a floating create
 * button and a snackbar host, and drives the create, rename, add-song and delete flows through
 * dialogs and a bottom sheet. The playlists map and the selected filter come from
 * LibraryViewModel. SearchViewModel supplies song search results for the add-song dialog.
 * HomeViewModel's full-screen flag sets the top padding and whether the shared top bar shows a
 * title. Local remembered flags decide which dialog or sheet is open. The selectedPlaylist name
 * links the bottom sheet to the rename and add-song dialogs that follow it, so it must stay set
 * while those are open.
 */
package com.syrora.screens.main

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syrora.R
import com.syrora.components.FilterRow
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.main.LibraryViewModel
import com.syrora.viewmodels.main.SearchViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun LibraryScreen(navController: NavController, mainViewModel: MainViewModel) {
    // Obtained from the nearest ViewModelStoreOwner, so it survives recomposition. Its playlists
    // flow is a map whose keys are playlist names; every duplicate check on this screen compares
    // against those keys.
    val viewModel: LibraryViewModel = viewModel()
    val playlists by viewModel.playlists.collectAsState()
    // Controls the create-playlist dialog. Both create entry points set a generated name first and
    // then open the dialog.
    var showDialog by remember { mutableStateOf(false) }
    var playlistName by remember { mutableStateOf("") }
    var showAddSongDialog by remember { mutableStateOf(false) }
    // Name of the playlist the user is acting on. A long-press or the more icon sets it, and the
    // bottom sheet, the add-song dialog and the rename dialog are each drawn only while it is
    // non-null.
    var selectedPlaylist by remember { mutableStateOf<String?>(null) }
    // Set when the create dialog's name already exists as a key. Any edit to the name field clears
    // it.
    var duplicateError by remember { mutableStateOf(false) }
    var showBottomSheet by remember { mutableStateOf(false) }
    var showRenameDialog by remember { mutableStateOf(false) }
    // Working text for the rename dialog. The bottom sheet's rename action prefills it with the
    // current name, and it is reset to empty on cancel, dismiss or after a rename.
    var newPlaylistName by remember { mutableStateOf("") }
    val selectedFilter by viewModel.selectedFilter.collectAsState()

    val searchViewModel: SearchViewModel = viewModel()
    // Holds both the text and the cursor or selection. The effect below is keyed on the text
    // alone, so moving the cursor does not start a new search.
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    val searchResults by searchViewModel.searchResults.collectAsState()

    val homeViewModel: HomeViewModel = viewModel()
    // Reset full-screen state when entering the screen
    DisposableEffect(Unit) {
        // Runs once each time this composable enters composition. The empty onDispose means
        // nothing is restored when the screen leaves.
        homeViewModel.setFullScreen(false)
        onDispose { }
    }

    // Search as the text changes, clear results when it is blank
    LaunchedEffect(searchText.text) {
        // isBlank also matches whitespace-only input, so typing only spaces clears the results
        // instead of searching.
        if (searchText.text.isBlank()) {
            searchViewModel.clearSearchResults()
        } else {
            // A new search starts on each change to the text. LaunchedEffect cancels the coroutine
            // for the previous key, but searchSongs is an ordinary call here, so any cancellation
            // of work it starts is up to SearchViewModel.
            searchViewModel.searchSongs(searchText.text)
        }
    }

    // Feeds both the top-bar content below and the top padding of the root Box, which is 0dp in
    // full screen and 50dp otherwise.
    val isFullScreen by homeViewModel.isFullScreen().collectAsState()
    LaunchedEffect(isFullScreen) {
        // Update top bar content
        mainViewModel.setTopBarContent {
            if (!isFullScreen) {
                Text(
                    text = stringResource(R.string.library_screen_text),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
        }
    }

    // Remembered so queued and showing snackbars survive recomposition. All messages on this
    // screen, including those from the add-song dialog, go through this one host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Scope tied to this composable's time in composition. Click handlers use it because
    // showSnackbar and the song lookup must run inside a coroutine.
    val coroutineScope = rememberCoroutineScope()

    // Resolved to the localized label so it can be compared with selectedFilter, which this
    // comparison treats as a display string rather than a resource id.
    val downloadsFilter = stringResource(R.string.downloads_filter)

    LaunchedEffect(selectedFilter, downloadsFilter) {
        // The effect reruns only when the filter or the label changes. Switching to downloads
        // shows the message once, and switching away and back shows it again.
        if (selectedFilter == downloadsFilter) {
            coroutineScope.launch {
                snackbarHostState.showSnackbar("Showing downloaded playlists")
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = if (isFullScreen) 0.dp else 50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The scroll Column has no top inset of its own beyond this gap; the 50dp offset for
            // the top bar comes from the parent Box.
            Spacer(modifier = Modifier.height(16.dp))

            // Resource ids rather than strings are passed to FilterRow together with the current
            // selection. Whatever it reports on a tap goes straight to fetchFilteredPlaylists.
            val listFilters = listOf(
                R.string.all_filter, R.string.downloads_filter
            )

            FilterRow(
                selectedFilter,
                { filter -> viewModel.fetchFilteredPlaylists(filter) },
                listFilters,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // With no playlists under the current filter, a centered button starts the same create
            // flow as the floating button.
            if (playlists.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Generates the first free default name. With "My Playlist #1" and "My
                    // Playlist #2" taken, index climbs to 3 and the dialog opens prefilled with
                    // "My Playlist #3". With no playlists, the name is "My Playlist #1".
                    TextButton(
                        onClick = {
                            val baseName = "My Playlist #"
                            var index = 1
                            while (playlists.keys.contains("$baseName$index")) {
                                index++
                            }
                            playlistName = "$baseName$index"

                            showDialog = true
                        }
                    ) {
                        Text(
                            text = stringResource(R.string.library_screen_text),
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            } else {
                // Iterates the map in its own order. The songs value is destructured but not
                // drawn; each card shows only the name key.
                playlists.forEach { (playlist, songs) ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .combinedClickable(
                                onClick = {
                                    navController.navigate("playlist_detail/${Uri.encode(playlist)}")
                                },
                                onLongClick = {
                                    selectedPlaylist = playlist
                                    showBottomSheet = true
                                }
                            ),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.secondary,
                            contentColor = MaterialTheme.colorScheme.onSurface
                        )
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = playlist,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                // The icon's own click handler sets the selection and opens the
                                // sheet. Because the icon consumes the tap, tapping it opens the
                                // sheet and does not navigate.
                                IconButton(onClick = {
                                    selectedPlaylist = playlist
                                    showBottomSheet = true
                                }) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.more_vert_light),
                                        contentDescription = stringResource(R.string.more_settings),
                                        modifier = Modifier.size(24.dp),
                                        tint = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Extra space at the end of the scroll lets the last card move above the floating
            // button and the snackbar, which sit 86dp and 80dp above the bottom.
            Spacer(modifier = Modifier.height(104.dp))
        }

        // Drawn after the Column inside the Box, so snackbars appear over the list, lifted 80dp
        // from the bottom edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 80.dp)
        ) { data ->
            Snackbar(
                snackbarData = data,
                containerColor = Color.White,
                contentColor = Color.Black,
                actionColor = Color.Black,
                dismissActionContentColor = Color.Black
            )
        }


        // Same name generation as the empty-state button. It reads the current playlists map, so
        // the suggestion skips names that already exist.
        FloatingActionButton(
            onClick = {
                val baseName = "My Playlist #"
                var index = 1
                while (playlists.keys.contains("$baseName$index")) {
                    index++
                }
                playlistName = "$baseName$index"
                showDialog = true
            },
            modifier = Modifier
                .padding(end = 16.dp, bottom = 86.dp)
                .align(Alignment.BottomEnd),
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            Icon(
                painter = painterResource(id = R.drawable.playlist_add_light),
                contentDescription = stringResource(R.string.create_playlist),
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

    // Closing by dismiss or cancel keeps playlistName and duplicateError as they are. Each create
    // button regenerates the name before reopening the dialog.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (playlistName.isNotBlank()) {
                            // The check is exact and case-sensitive: "my playlist #1" passes even
                            // if "My Playlist #1" exists. A blank name does nothing and leaves the
                            // dialog open.
                            if (playlists.keys.contains(playlistName)) {
                                duplicateError = true
                            } else {
                                // The dialog closes and the fields reset only when the callback
                                // reports success. On failure the dialog stays open with the typed
                                // name and shows no error.
                                viewModel.createPlaylist(playlistName) { success ->
                                    if (success) {
                                        showDialog = false
                                        playlistName = ""
                                        duplicateError = false
                                    }
                                }
                            }
                        }
                    }
                ) {
                    Text(
                        text = stringResource(R.string.create),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDialog = false }
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.create_playlist),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            },
            text = {
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.give_a_name_to_playlist)
                    )
                    // Editing the name clears duplicateError, so the warning stays up only until
                    // the user changes the text.
                    OutlinedTextField(
                        value = playlistName,
                        onValueChange = {
                            playlistName = it
                            duplicateError = false
                        },
                        label = {
                            Text(
                                stringResource(R.string.name_new_playlist),
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    )
                    if (duplicateError) {
                        Text(
                            text = stringResource(R.string.already_exists_the_name_of_playlist),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        )
    }

    // Opened from the bottom sheet's add-song action, which leaves selectedPlaylist set. The
    // confirm slot is empty; adding happens by tapping a result, and the close button cancels.
    if (showAddSongDialog && selectedPlaylist != null) {
        // onDismissRequest only hides the dialog. The search text and results are kept, unlike
        // with the close button, so reopening shows the previous search.
        AlertDialog(
            onDismissRequest = { showAddSongDialog = false },
            confirmButton = {
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showAddSongDialog = false
                        searchText = TextFieldValue("")
                        searchViewModel.clearSearchResults()
                    }
                ) {
                    Text(
                        text = stringResource(R.string.close),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.add_song_to_specific_playlist),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // SearchBar edits searchText through the passed setter. That change triggers
                    // the keyed LaunchedEffect above, which fills searchResults.
                    SearchBar(
                        searchText,
                        { searchText = it },
                        searchViewModel
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    LazyColumn {
                        // Each result is a pair. first is the title, shown bold-style and used for
                        // the song lookup; second is shown under it on one line, ellipsized when
                        // too long.
                        items(searchResults) { searchResult ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp)
                                    .clickable {
                                        // The lookup is keyed only by title. If several songs
                                        // share a title, which id comes back depends on
                                        // getSongIdByTitle.
                                        coroutineScope.launch {
                                            try {
                                                val songId =
                                                    searchViewModel.getSongIdByTitle(searchResult.first)
                                                if (songId != null) {
                                                    // selectedPlaylist is read when the tap happens,
                                                    // inside the coroutine. A false result from the
                                                    // callback queues its own failure snackbar on a new
                                                    // coroutine.
                                                    selectedPlaylist?.let { playlist ->
                                                        viewModel.addSongToPlaylist(
                                                            playlist,
                                                            songId
                                                        ) { success ->
                                                            if (!success) {
                                                                coroutineScope.launch {
                                                                    snackbarHostState.showSnackbar("Failed to add song")
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The dialog closes and the search is cleared before
                                                    // the success snackbar because showSnackbar suspends
                                                    // until the message is dismissed or times out. This
                                                    // message is shown whenever an id was found and does
                                                    // not wait for the callback's result.
                                                    showAddSongDialog = false
                                                    searchText = TextFieldValue("")
                                                    searchViewModel.clearSearchResults()
                                                    snackbarHostState.showSnackbar("Song added to playlist")
                                                } else {
                                                    // No id for the title leaves the dialog open so the
                                                    // user can pick another result.
                                                    snackbarHostState.showSnackbar("Song not found")
                                                }
                                            } catch (e: Exception) {
                                                // Any exception from the lookup or the add call is
                                                // shown with its message. A null message produces
                                                // "Error: null". The dialog stays open.
                                                snackbarHostState.showSnackbar("Error: ${e.message}")
                                            }
                                        }
                                    }
                                    .background(MaterialTheme.colorScheme.surface)
                                    .padding(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = searchResult.first,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                                Text(
                                    text = searchResult.second,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    // onDismissRequest clears the selection. The rename and add-song actions close the sheet
    // without clearing it, because the dialogs they open need that name.
    if (showBottomSheet && selectedPlaylist != null) {
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
                selectedPlaylist = null
            },
            dragHandle = {
                Icon(
                    painter = painterResource(id = R.drawable.more_horiz_light),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(20.dp)
                        .rotate(90f),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The fallback only keeps the type non-null; the sheet is not drawn while the
                // selection is null.
                Text(
                    text = selectedPlaylist ?: "",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(bottom = 12.dp)
                )
                // Prefills the rename field with the current name, so the rename dialog opens
                // showing it with no duplicate warning.
                TextButton(
                    onClick = {
                        newPlaylistName = selectedPlaylist ?: ""
                        showRenameDialog = true
                        showBottomSheet = false
                    }
                ) {
                    Text(
                        text = stringResource(R.string.rename_playlist),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // Hands off to the add-song dialog. Its close button clears the search text and
                // results.
                TextButton(
                    onClick = {
                        showAddSongDialog = true
                        showBottomSheet = false
                    }
                ) {
                    Text(
                        text = stringResource(R.string.add_song),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // The callback's result is ignored and the sheet closes at once. selectedPlaylist
                // keeps the deleted name until another selection or a dismiss replaces it.
                TextButton(
                    onClick = {
                        viewModel.deletePlaylist(selectedPlaylist!!) { _ -> }
                        showBottomSheet = false
                    }
                ) {
                    Text(
                        text = stringResource(R.string.delete_playlist_button),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }

    // Rename takes effect only if the new name is non-blank, differs from the current name and is
    // not an existing key. Otherwise the confirm button does nothing and the dialog stays open.
    // For example, renaming "A" to "A", or to an existing "B", is ignored.
    if (showRenameDialog && selectedPlaylist != null) {
        AlertDialog(
            onDismissRequest = {
                showRenameDialog = false
                newPlaylistName = ""
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (newPlaylistName.isNotBlank() && newPlaylistName != selectedPlaylist && !playlists.keys.contains(
                                newPlaylistName
                            )
                        ) {
                            // Whatever the callback reports, the dialog closes and both the
                            // selection and the text are reset, so a failed rename gives no
                            // message here.
                            viewModel.renamePlaylist(selectedPlaylist!!, newPlaylistName) { _ ->
                                showRenameDialog = false
                                selectedPlaylist = null
                                newPlaylistName = ""
                            }
                        }
                    }
                ) {
                    Text(
                        text = stringResource(R.string.rename),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showRenameDialog = false
                        newPlaylistName = ""
                    }
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.rename_playlist_title),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            },
            text = {
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.give_a_name_to_playlist)
                    )
                    OutlinedTextField(
                        value = newPlaylistName,
                        onValueChange = { newPlaylistName = it },
                        label = {
                            Text(
                                stringResource(R.string.name_new_playlist),
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    )
                    // A live check on each keystroke. The current name is excluded so the
                    // prefilled value shows no warning. Like the confirm check, it compares names
                    // exactly.
                    if (playlists.keys.contains(newPlaylistName) && newPlaylistName != selectedPlaylist) {
                        Text(
                            text = stringResource(R.string.already_exists_the_name_of_playlist),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        )
    }
}
