/*
 * Builds the app's root UI by obtaining the settings, auth, session, storage, main and song view
 * models, then choosing among a welcome splash, a loading view, the main scaffold and the auth
 * navigation. Two start-up effects run in parallel: one validates the session and clears the
 * checking flag, and the other waits two seconds, loads the current user's profile image and ends
 * the splash. A third effect reloads the image whenever the user id changes. Because of this, the
 * loading view appears only if validation is still pending when the splash ends.
 */
package com.syrora.navigation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.syrora.AppContainer
import com.syrora.components.LoadingView
import com.syrora.navigation.auth.AuthNav
import com.syrora.repository.firestore.SongRepository
import com.syrora.screens.auth.welcomeuser.WelcomeScreen
import com.syrora.screens.slidemenu.viewprofile.getProfileImageUrl
import com.syrora.ui.theme.ChordsHubTheme
import com.syrora.utils.ObserveUserSession
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.SettingsViewModelFactory
import com.syrora.viewmodels.SongViewModelFactory
import com.syrora.viewmodels.StorageViewModel
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.auth.SessionViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.user.SettingsViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.delay

@Composable
fun RootAppEntry(sessionViewModel: SessionViewModel) {
    val settingsViewModel: SettingsViewModel =
        viewModel(factory = SettingsViewModelFactory(AppContainer.appSettingsPreferences))

    val authViewModel: AuthViewModel = viewModel()
    // Reading the value during composition means a change to the dark-mode setting recomposes the
    // theme.
    val darkMode = settingsViewModel.darkMode.value
    val isUserLoggedIn = sessionViewModel.isUserLoggedInState()
    // Held with remember rather than viewModel, so this instance lasts only as long as this
    // composable stays in composition.
    val storageViewModel = remember { StorageViewModel() }
    val storedProfileImageUrl by storageViewModel.profileImageUrl
    var checkingSession by remember { mutableStateOf(true) }
    var splashCompleted by remember { mutableStateOf(false) }

    val firestore = FirebaseFirestore.getInstance()
    // The repository is rebuilt on every recomposition, but the factory is used only when the song
    // view model is first created.
    val songRepository = SongRepository(firestore)
    val songViewModel: SongViewModel =
        viewModel(factory = SongViewModelFactory(songRepository))


    LaunchedEffect(Unit) {
        // The callback stores the result in the shared login state and ends the loading phase.
        authViewModel.validateSession { isValid ->
            isUserLoggedIn.value = isValid
            checkingSession = false
        }
    }

    // Initialize the main ViewModel
    val viewModel: MainViewModel = viewModel()
    val userId = authViewModel.userId

    // Reruns whenever the user id changes, so a user who signs in later gets their own image, or
    // none rather than the previous user's; a null id leaves the previous image URL in place.
    LaunchedEffect(userId) {
        if (userId != null) {
            storageViewModel.loadProfileImage(userId)
            viewModel.profileImageUrl = getProfileImageUrl(userId) // Update the latest image URL
        }
    }

    LaunchedEffect(Unit) {
        delay(2000)
        // The id is read after the delay, so an id that arrived during validation is still used.
        val currentUserId = authViewModel.userId
        if (currentUserId != null) {
            storageViewModel.loadProfileImage(currentUserId)
        }
        splashCompleted = true
    }

    ChordsHubTheme(darkTheme = darkMode) {
        val navController = rememberNavController()
        ObserveUserSession(sessionViewModel)

        // The splash takes priority, then the pending session check, then the login state.
        if (!splashCompleted) { // Only show splash screen once
            WelcomeScreen {
                splashCompleted = true
            }
        } else if (checkingSession) {
            LoadingView()
        } else {
            if (isUserLoggedIn.value) {
                MainScaffold(navController, authViewModel, sessionViewModel,storedProfileImageUrl,songViewModel)
            } else {
                // AuthNav receives the same login state, so any write to it recomposes this branch
                // into MainScaffold.
                AuthNav(navController, authViewModel, isUserLoggedIn)
            }
        }
    }
}
