/*
 * Covers app start: the splash, sign-in and sign-up, the saved dark mode, the settings store and
 * the profile image. Most tests start through RootAppEntry with the activity's SessionViewModel
 * and act through fields and buttons found by their label text.
 */
package com.syrora

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.syrora.navigation.main.RootAppEntry
import com.syrora.sharedpreferences.AppSettingsPreferences
import com.syrora.ui.theme.BackgroundDark
import com.syrora.viewmodels.StorageViewModel
import com.syrora.viewmodels.auth.SessionViewModel
import java.awt.image.BufferedImage
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class StartTest : AppTest() {
    /**
     * Types into the email and password fields, found by their labels, then presses the given
     * button.
     */
    private fun submit(email: String, password: String, button: Int) {
        rule.onNodeWithText(text(R.string.email)).performTextInput(email)
        rule.onNodeWithText(text(R.string.password)).performTextInput(password)
        rule.onNodeWithText(text(button)).performClick()
    }

    @Test
    fun signedOutStartShowsTheSplashThenSignInRefusingBlankFields() {
        // Shown without startApp, so the splash can be checked before its time runs out.
        show { RootAppEntry(ViewModelProvider.create(activity)[SessionViewModel::class]) }
        rule.onNodeWithText(text(R.string.welcome_text)).assertExists()
        // After two seconds the splash gives way to sign-in.
        rule.mainClock.advanceTimeBy(2_000)
        rule.onNodeWithText(text(R.string.sign_in)).performClick()
        rule.onNodeWithText(text(R.string.please_fill_fields)).assertExists()
    }

    @Test
    fun signedInStartOpensMainScaffold() {
        // Signed in before the app starts, so the splash leads straight to the main scaffold.
        signUpNewUser()
        startApp()
        rule.onNodeWithText(text(R.string.Library_text)).assertExists()
    }

    @Test
    fun signUpOpensMainScaffold() {
        startApp()
        // Switches from the sign-in form to the sign-up form.
        rule.onNodeWithText(text(R.string.dont_have_account)).performClick()
        submit("new@test.app", "secret1", R.string.create_account)
        rule.onNodeWithText(text(R.string.Library_text)).assertExists()
    }

    @Test
    fun signInRefusesWrongPasswordThenOpensMainScaffold() {
        // signUpNewUser leaves the user signed in, so the test signs out again before the app
        // starts.
        signUpNewUser("known@test.app")
        auth.signOut()
        startApp()
        submit("known@test.app", "wrong-password", R.string.sign_in)
        rule.onNodeWithText(text(R.string.login_failed)).assertExists()

        // Replacing the password keeps the email, so the second try differs only in the password.
        rule.onNodeWithText(text(R.string.password)).performTextReplacement("secret1")
        rule.onNodeWithText(text(R.string.sign_in)).performClick()
        rule.onNodeWithText(text(R.string.Library_text)).assertExists()
    }

    @Test
    fun savedDarkModeReachesTheme() {
        // Saved before the content is shown, so the theme reads dark mode on its first
        // composition; pixel (1, 1) lies on the background.
        AppContainer.appSettingsPreferences.isDarkMode = true
        show { RootAppEntry(ViewModelProvider.create(activity)[SessionViewModel::class]) }
        assertEquals(BackgroundDark, rule.onRoot().captureToImage().toPixelMap()[1, 1])
    }

    @Test
    fun settingsStoreKeepsEachValue() {
        val preferences = AppSettingsPreferences(activity)
        // A fresh store gives false, "greek" and 16f.
        assertEquals(listOf(false, "greek", 16f), listOf(preferences.isDarkMode, preferences.language, preferences.fontSize))
        preferences.isDarkMode = true
        preferences.language = "english"
        preferences.fontSize = 20f
        // A second instance over the same activity reads the written values back.
        val reopened = AppSettingsPreferences(activity)
        assertEquals(listOf(true, "english", 20f), listOf(reopened.isDarkMode, reopened.language, reopened.fontSize))
    }

    @Test
    fun profileImageUrlIsTheSignedInUsersOrNull() = runBlocking {
        val userId = signUpNewUser()
        firestore.collection("users").document(userId).set(mapOf("profileImageUrl" to "file:///me.png"))
        val storage = StorageViewModel()
        storage.loadProfileImage(userId)
        assertEquals("file:///me.png", storage.profileImageUrl.value)
        // An id with no document clears the previous URL to null.
        storage.loadProfileImage("nobody")
        assertNull(storage.profileImageUrl.value)
    }

    @Test
    fun nextUserSigningInGetsTheirOwnImageNotThePreviousOne() {
        val image = File.createTempFile("profile", ".png").apply { deleteOnExit() }
        // An 8 by 8 image filled with pure red, whose file URI is stored on the new user's
        // document.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply {
            graphics.run { color = java.awt.Color.RED; fillRect(0, 0, 8, 8) }
        }, "png", image)
        firestore.collection("users").document(signUpNewUser())
            .set(mapOf("profileImageUrl" to image.toURI().toString()))
        // Scans every pixel of the screen for exact red.
        fun showsImage() = rule.onRoot().captureToImage().toPixelMap().let { pixels ->
            (0 until pixels.width).any { x -> (0 until pixels.height).any { y -> pixels[x, y] == Color.Red } }
        }
        startApp()
        // The image loads asynchronously, so the test waits up to five seconds for it.
        rule.waitUntil(5_000) { showsImage() }

        // The session ends (ObserveUserSession shows sign-in again) and someone else signs up.
        auth.signOut()
        rule.onNodeWithText(text(R.string.dont_have_account)).performClick()
        submit("${UUID.randomUUID()}@test.app", "secret1", R.string.create_account)
        rule.onNodeWithText(text(R.string.Library_text)).assertExists()
        // The second user has no image, so no red pixel may remain from the first user.
        assertFalse(showsImage())
    }
}
