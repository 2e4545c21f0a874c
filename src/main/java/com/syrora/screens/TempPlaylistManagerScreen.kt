/*
 * Shows the temporary playlist in a modal bottom sheet whose visibility comes from the view
 * model's flag, collected as state. Dismissing the sheet asks the view model to hide it. While the
 * sheet is shown, the playlist's song ids are paired up and passed to CardsView together with a
 * holder for the expanded card.
 */
package com.syrora.screens

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syrora.components.CardsView
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.TempPlaylistViewModel

@Composable
fun TempPlaylistManagerScreen(
    tempPlaylistViewModel: TempPlaylistViewModel,
    homeViewModel: HomeViewModel
) {
    val showBottomSheet by tempPlaylistViewModel.isBottomSheetVisible().collectAsState()

    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { tempPlaylistViewModel.hideBottomSheet() }
        )
        {
            // Each id is paired with itself, so "s1" becomes ("s1", "s1") and fills both halves of
            // the pairs that cardInfo takes.
            val songIds = tempPlaylistViewModel.state.value.songIds.map { songId ->
                songId to songId
            }

            // The sheet's content leaves composition when the sheet hides, so the expanded card
            // resets to null each time the sheet opens.
            val expandedItem = remember { mutableStateOf<String?>(null) }
            CardsView(
                cardInfo = songIds,
                homeViewModel,
                expandedItem
            )
        }
    }
}
