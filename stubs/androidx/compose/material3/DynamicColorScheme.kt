// Stand-in for Android's dynamic colour schemes, which take a device's wallpaper colours: with no
// wallpaper here they are Material's plain schemes.
package androidx.compose.material3

import android.content.Context

fun dynamicDarkColorScheme(context: Context): ColorScheme = darkColorScheme()

fun dynamicLightColorScheme(context: Context): ColorScheme = lightColorScheme()
