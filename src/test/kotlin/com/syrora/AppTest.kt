/*
 * Base for Robolectric tests that render the app's composables on a plain ComponentActivity. Each
 * test starts signed out with the main dispatcher replaced. Helpers then show content, start the
 * app past its splash, read strings and sign up users, while subclasses seed and read the same
 * Firestore instance.
 */
package com.syrora

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.syrora.navigation.main.RootAppEntry
import com.syrora.viewmodels.auth.SessionViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Shows the app's composables as MainActivity's setContent does, on a plain activity. The
 * Firebase stand-ins live for the whole run, so each test signs up a user of its own.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A fresh compose rule for each test; its mainClock drives the splash timing.
     */
    @get:Rule
    val rule = createComposeRule()

    protected lateinit var activity: ComponentActivity
    protected val auth: FirebaseAuth = FirebaseAuth.getInstance()
    protected val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    @Before
    fun startActivity() {
        // Set before the activity is built, so coroutines launched on Main run at once on the test
        // thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Must follow the activity, whose context it needs; ViewModels read AppContainer.resources
        // when they are built.
        AppContainer.init(activity.applicationContext)
        // Undoes any sign-in left from an earlier test; tests that need a user sign up after this.
        auth.signOut()
    }

    @After
    fun resetMainDispatcher() {
        Dispatchers.resetMain()
    }

    /**
     * The activity serves as both context and ViewModel store, so viewModel() inside composables
     * and ViewModelProvider.create(activity) in tests return the same instances.
     */
    protected fun show(content: @Composable () -> Unit) = rule.setContent {
        CompositionLocalProvider(
            LocalContext provides activity,
            LocalViewModelStoreOwner provides activity,
            content = content
        )
    }

    // Starts the app as MainActivity does, and lets the splash end.
    protected fun startApp() {
        show { RootAppEntry(ViewModelProvider.create(activity)[SessionViewModel::class]) }
        // The rule's clock is virtual, so the splash ends without real waiting.
        rule.mainClock.advanceTimeBy(2_000)
    }

    protected fun text(id: Int): String = activity.getString(id)

    // Signs up (and so in) a user no other test has; returns the uid.
    protected fun signUpNewUser(email: String = "${UUID.randomUUID()}@test.app"): String =
        auth.createUserWithEmailAndPassword(email, "secret1").result.user!!.uid
}
