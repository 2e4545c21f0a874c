// Stand-in for lifecycle's SavedStateViewModelFactory, shadowing the desktop one (which can't
// create view models by reflection) as the default factory of the Compose host, the activity and
// every navigation entry: it creates a view model by its no-argument constructor, as Android's does.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class SavedStateViewModelFactory : ViewModelProvider.Factory {
    /**
     * Extras are ignored, so there is no SavedStateHandle, unlike Android's.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        modelClass.java.getDeclaredConstructor().newInstance()
}
