/*
 * Builds the app's Material 3 theme by choosing a color scheme and wrapping content in
 * MaterialTheme with the shared Typography. The two fixed schemes map the palette colors onto the
 * primary, secondary, tertiary, background and surface roles. Any role not listed keeps the
 * Material default.
 */
package com.syrora.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

private val DarkColorScheme = darkColorScheme(
    primary = BrightBluePrimaryDark,
    onPrimary = TextOnPrimaryDark,
    secondary = SoftGreenSecondaryDark,
    onSecondary = TextOnSecondaryDark,
    tertiary = LightRedTertiaryDark,
    onTertiary = TextOnTertiaryDark,

    background = BackgroundDark,
    onBackground = TextOnBackgroundDark,

    surface = CardSurfaceDark,
    onSurface = TextOnSurfaceDark
)

private val LightColorScheme = lightColorScheme(
    primary = PrimaryLight,
    onPrimary = TextOnPrimaryLight,
    secondary = SecondaryLight,
    onSecondary = TextOnSecondaryLight,
    tertiary = TertiaryLight,
    onTertiary = TextOnTertiaryLight,
    background = LightBackground,
    onBackground = TextOnBackgroundLight,
    surface = SurfaceLight,
    onSurface = TextOnSurfaceLight
)

@Composable
fun ChordsHubTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic color takes precedence over the fixed schemes. For example, dynamicColor true with
    // darkTheme false yields the wallpaper-based light scheme, and LightColorScheme is ignored.
    val colorScheme = when {
        dynamicColor -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // This branch is reached only when dynamicColor is false. darkTheme defaults to the system
        // setting, not to any stored preference, unless the caller passes one.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
