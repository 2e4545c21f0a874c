// Stand-in for androidx.activity's ComponentActivity (Google's Maven only): an Activity that owns
// the view models of its screens, created by SavedStateViewModelFactory, and a back dispatcher.
package androidx.activity

import android.app.Activity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore = ViewModelStore()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
        SavedStateViewModelFactory()

    // With no callback enabled, back finishes the activity, as on a device.
    val onBackPressedDispatcher = OnBackPressedDispatcher { finish() }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on every destroy, unlike androidx.activity, which keeps the view models through
        // a configuration change.
        viewModelStore.clear()
    }
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable) {
    private val callbacks = mutableListOf<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks += callback
        callback.dispatcher = this
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    // The callback added last wins, as on a device.
    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallbackOnBackPressed.run()
    }

    internal fun remove(callback: OnBackPressedCallback) {
        callbacks -= callback
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.remove(this)
    }
}
