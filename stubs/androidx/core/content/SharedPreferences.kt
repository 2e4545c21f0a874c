// Stand-in for androidx.core's SharedPreferences.edit { } (Google's Maven only).
package androidx.core.content

import android.content.SharedPreferences

// Applies in the background, as the default of androidx.core's does.
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    // Takes no commit flag, unlike androidx.core's.
    val editor = edit()
    editor.action()
    editor.apply()
}
