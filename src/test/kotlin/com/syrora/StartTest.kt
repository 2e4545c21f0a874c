package com.syrora

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.syrora.navigation.main.RootAppEntry
import com.syrora.viewmodels.auth.SessionViewModel
import org.junit.Test

class StartTest : AppTest() {
    private fun showApp() = show {
        RootAppEntry(ViewModelProvider.create(activity)[SessionViewModel::class])
    }

    @Test
    fun signedOutStartShowsSplashThenSignInRefusingBlankFields() {
        showApp()
        rule.onNodeWithText(text(R.string.welcome_text)).assertExists()
        rule.mainClock.advanceTimeBy(2_000)
        rule.onNodeWithText(text(R.string.sign_in)).performClick()
        rule.onNodeWithText(text(R.string.please_fill_fields)).assertExists()
    }
}
