/*
 * Builds a SettingsViewModel on the given preferences whatever class is requested, so it must only
 * be used where a SettingsViewModel is asked for.
 */
package com.syrora.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrora.sharedpreferences.AppSettingsPreferences
import com.syrora.viewmodels.user.SettingsViewModel
import kotlin.reflect.KClass

class SettingsViewModelFactory(
    private val preferences: AppSettingsPreferences
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        SettingsViewModel(preferences) as T
}
