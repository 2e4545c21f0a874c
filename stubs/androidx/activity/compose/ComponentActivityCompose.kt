// Stand-in for androidx.activity's Compose entry points (Google's Maven only). setContent stands in
// for the device's screen: a Compose for Desktop window showing the activity's content, Escape as
// the back key; closing the window finishes the activity. Back goes to the activity's callbacks
// first, then to navigation's back handling (Compose for Desktop's own, on Escape), and with
// nothing left to go back to it closes the window.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.backhandler.BackHandler as ComposeBackHandler
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.awt.Dimension
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.SwingUtilities
import javax.swing.WindowConstants

@OptIn(ExperimentalComposeUiApi::class)
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val activity = this
    SwingUtilities.invokeLater {
        val window = ComposeWindow()
        window.title = activity.title?.toString()
        window.size = Dimension(420, 820)
        window.defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
        window.addWindowListener(object : WindowAdapter() {
            override fun windowClosed(e: WindowEvent) {
                Handler(Looper.getMainLooper()).post { activity.finish() }
            }
        })
        window.setContent(onKeyEvent = { event ->
            val dispatcher = activity.onBackPressedDispatcher
            val back = event.key == Key.Escape && dispatcher.hasEnabledCallbacks()
            if (back && event.type == KeyEventType.KeyDown) dispatcher.onBackPressed()
            back
        }) {
            // Added first, so any other back handler wins over it.
            ComposeBackHandler { window.dispose() }
            CompositionLocalProvider(
                LocalContext provides activity,
                LocalViewModelStoreOwner provides activity
            ) {
                content()
            }
        }
        window.isVisible = true
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack()
        }
    }
    SideEffect { callback.isEnabled = enabled }
    // The dispatcher comes from LocalContext's activity, which must be a ComponentActivity;
    // androidx.activity's BackHandler reads LocalOnBackPressedDispatcherOwner instead.
    val dispatcher = (LocalContext.current as ComponentActivity).onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        // Added with no lifecycle owner, so the callback stays active while the activity is
        // stopped, unlike androidx.activity's, which ties it to the lifecycle.
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
