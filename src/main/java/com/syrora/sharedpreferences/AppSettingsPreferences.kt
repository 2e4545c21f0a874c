/*
 * Wraps a private SharedPreferences file named "user_prefs" in three typed properties for dark
 * mode, language and font size. Each getter reads the stored value on every access and falls back
 * to false, "greek" or 16f when the key is absent. Each setter writes one key through the edit
 * extension, which uses apply by default and so persists asynchronously.
 */
package com.syrora.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AppSettingsPreferences(context: Context) {
    companion object {
        private const val KEY_DARK_MODE = "dark_mode"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_FONT_SIZE = "font_size"
    }

    /**
     * Any other code in the process that opens "user_prefs" gets the same underlying preferences,
     * so values written there show up here.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /**
     * Dark mode shared preference
     */
    var isDarkMode: Boolean
        get() = sharedPreferences.getBoolean(KEY_DARK_MODE, false)
        set(enabled) {
            sharedPreferences.edit { putBoolean(KEY_DARK_MODE, enabled) }
        }

    /**
     * Language shared preference
     */
    var language: String
        get() = sharedPreferences.getString(KEY_LANGUAGE, "greek") ?: "greek"
        set(language) {
            sharedPreferences.edit { putString(KEY_LANGUAGE, language) }
        }

    /**
     * Font size shared preference
     */
    var fontSize: Float
        get() = sharedPreferences.getFloat(KEY_FONT_SIZE, 16f)
        set(size) {
            sharedPreferences.edit { putFloat(KEY_FONT_SIZE, size) }
        }
}
