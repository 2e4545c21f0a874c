/*
 * A DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package com.syrora.screens.main

import androidx.compose.runtime.DisposableEffectResult

private object LibraryScreenOnDispose : DisposableEffectResult {
    override fun dispose() = Unit
}
