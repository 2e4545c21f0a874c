/*
 * Draws a lazy list of song cards and sends the Open button to HomeViewModel.openSong. The caller
 * owns the expansion state, so several lists can share one expanded id.
 */
package com.syrora.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrora.viewmodels.main.HomeViewModel

/**
 * One card per (song id, label) pair. A tap expands a card, a second tap folds it; the expanded
 * card opens its song in the viewer, which can swipe through all the songs of cardInfo.
 */
@Composable
fun CardsView(
    cardInfo: List<Pair<String, String>>,
    homeViewModel: HomeViewModel,
    expandedItem: MutableState<String?>
) {
    LazyColumn {
        // Song ids are the item keys, so cardInfo must not repeat an id, because LazyColumn
        // rejects duplicate keys.
        items(cardInfo, key = { it.first }) { (songId, label) ->
            val expanded = expandedItem.value == songId
            // If card a is expanded, tapping card b sets b and folds a; tapping b again sets null.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .clickable { expandedItem.value = if (expanded) null else songId }
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = label, style = MaterialTheme.typography.bodyLarge)
                    if (expanded) {
                        // Passes every id of cardInfo in order along with this one, so the viewer
                        // starts at this song and can swipe to its neighbours.
                        TextButton(onClick = { homeViewModel.openSong(cardInfo.map { it.first }, songId) }) {
                            Text("Open")
                        }
                    }
                }
            }
        }
    }
}
