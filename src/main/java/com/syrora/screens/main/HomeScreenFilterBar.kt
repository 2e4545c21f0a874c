/*
 * Holds a row-scoped composable that shows the filter row with the current selection and writes
 * each chosen filter back into the shared state.
 */
package com.syrora.screens.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.syrora.components.FilterRow

internal class HomeScreenFilterBar(
    private val selectedFilter: MutableState<String>
) {
  val content: @Composable RowScope.() -> Unit = {
    FilterRow(
        selectedFilter.value,
        remember { { filter: String -> selectedFilter.value = filter } }
        )
  }
}
