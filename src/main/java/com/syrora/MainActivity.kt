/*
 * Entry activity: fills AppContainer, takes an activity-scoped SessionViewModel and hands it to
 * the Compose root.
 */
package com.syrora

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.syrora.navigation.main.RootAppEntry
import com.syrora.viewmodels.auth.SessionViewModel

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so that composed screens and their view models find AppContainer
        // filled.
        AppContainer.init(applicationContext)
        val sessionViewModel = ViewModelProvider.create(this)[SessionViewModel::class]
        setContent { RootAppEntry(sessionViewModel) }
    }
}
