/*
 * A single-line text field showing the search hint, fully controlled by its caller.
 */
package com.syrora.screens.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.syrora.R
import com.syrora.viewmodels.main.SearchViewModel

/**
 * The search field; the caller runs the search as the text changes.
 */
@Composable
fun SearchBar(
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    searchViewModel: SearchViewModel
) {
    // The field shows only what the caller passes back, so onSearchTextChange must store the new
    // value. Keeping the full TextFieldValue preserves cursor and selection.
    OutlinedTextField(
        value = searchText,
        onValueChange = onSearchTextChange,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(stringResource(R.string.search_text)) }
    )
}
