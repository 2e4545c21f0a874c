/*
 * Holds one AppSettingsPreferences and the app Resources, both filled by init from a Context and
 * unset until init runs.
 */
package com.syrora

import android.content.Context
import android.content.res.Resources
import com.syrora.sharedpreferences.AppSettingsPreferences

/**
 * App-wide objects, set up once by MainActivity with the application context.
 */
object AppContainer {
    lateinit var appSettingsPreferences: AppSettingsPreferences
        private set

    // View models have no context of their own; they read string resources from here.
    lateinit var resources: Resources
        private set

    /**
     * Reading either property before this call throws UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        appSettingsPreferences = AppSettingsPreferences(context)
        resources = context.resources
    }
}
