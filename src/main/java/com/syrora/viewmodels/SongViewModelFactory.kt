/*
 * Builds a SongViewModel over the given repository for any requested class, so it suits only
 * SongViewModel requests.
 */
package com.syrora.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrora.repository.firestore.SongRepository
import com.syrora.viewmodels.seconds.SongViewModel
import kotlin.reflect.KClass

class SongViewModelFactory(private val repository: SongRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        SongViewModel(repository) as T
}
