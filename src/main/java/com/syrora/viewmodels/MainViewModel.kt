/*
 * Activity-wide UI state that MainScaffold reads as Compose state, so setting either value redraws
 * the top bar.
 */
package com.syrora.viewmodels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * State of the main scaffold: the signed-in user's image and the top bar content, which each
 * screen sets for itself.
 */
class MainViewModel : ViewModel() {
    var profileImageUrl by mutableStateOf<String?>(null)

    /**
     * Starts as an empty lambda, so the bar stays blank until a screen calls setTopBarContent.
     */
    private val _topBarContent = mutableStateOf<@Composable () -> Unit>({})
    val topBarContent: State<@Composable () -> Unit> = _topBarContent

    fun setTopBarContent(content: @Composable () -> Unit) {
        _topBarContent.value = content
    }
}
