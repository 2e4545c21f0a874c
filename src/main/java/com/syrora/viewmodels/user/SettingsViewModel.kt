/*
 * Copies the saved dark-mode flag once at creation; the read-only State does not follow later
 * writes to the preferences.
 */
package com.syrora.viewmodels.user

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.syrora.sharedpreferences.AppSettingsPreferences

class SettingsViewModel(preferences: AppSettingsPreferences) : ViewModel() {
    val darkMode: State<Boolean> = mutableStateOf(preferences.isDarkMode)
}
