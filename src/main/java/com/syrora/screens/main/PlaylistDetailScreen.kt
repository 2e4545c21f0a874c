/*
 * Shows one named playlist's song ids as cards. It looks the name up in LibraryViewModel's
 * playlists and opens songs through the shared HomeViewModel.
 */
package com.syrora.screens.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrora.components.CardsView
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.main.LibraryViewModel

/**
 * A playlist's songs, opened from its card in the library.
 */
@Composable
fun PlaylistDetailScreen(name: String, homeViewModel: HomeViewModel) {
    // Scoped to this destination's back stack entry, since this screen is composed inside the
    // NavHost.
    val libraryViewModel: LibraryViewModel = viewModel()
    val playlists by libraryViewModel.playlists.collectAsState()
    // Expansion starts folded each time the screen enters composition, because it is remembered,
    // not saved.
    val expandedItem = remember { mutableStateOf<String?>(null) }

    // An unknown name yields no cards, through orEmpty on the lookup.
    Column(modifier = Modifier.fillMaxSize().padding(top = 50.dp)) {
        Text(text = name, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        // Each id is paired with itself, as in the temporary playlist.
        CardsView(playlists[name].orEmpty().map { it to it }, homeViewModel, expandedItem)
    }
}
