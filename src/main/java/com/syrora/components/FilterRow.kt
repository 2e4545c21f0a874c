/*
 * Renders a row of filter chips from string resource ids and reports taps as the resolved chip
 * text. The selection itself is left to the caller.
 */
package com.syrora.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrora.R

/**
 * One chip per string resource; the chip whose text equals selected is marked, and a tap passes
 * the chip's text on. The default filters are Home's.
 */
@Composable
fun FilterRow(
    selected: String,
    onSelected: (String) -> Unit,
    filters: List<Int> = listOf(R.string.all_filter, R.string.downloads_filter)
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        filters.forEach { filter ->
            val text = stringResource(filter)
            // Selection compares resolved text, so selected must be the string itself, not its id.
            // Two filters with the same text would both show as selected.
            FilterChip(
                selected = text == selected,
                onClick = { onSelected(text) },
                label = { Text(text) }
            )
        }
    }
}
