package com.syrora.ui.theme

import androidx.compose.ui.graphics.Color

// Light Mode (Default) Colors
val LightBackground = Color(0xFFFDFDFD)
/**
 * Pure white, so cards and sheets stand apart from the slightly grey background.
 */
val SurfaceLight = Color(0xFFFFFFFF)

/**
 * Values are 0xAARRGGBB; the leading FF makes each colour fully opaque.
 */
val PrimaryLight = Color(0xFF1976D2)
val SecondaryLight = Color(0xFF64B5F6)
val TertiaryLight = Color(0xFFFFB74D)

val ButtonBackgroundLight = Color.White
val ButtonTextLight = Color.Black

// On-colors for light mode
val TextOnPrimaryLight = Color.White
/**
 * Each on-colour is drawn over its matching base colour, so change them in pairs to keep text
 * readable.
 */
val TextOnSecondaryLight = Color.Black
val TextOnTertiaryLight = Color.Black
val TextOnBackgroundLight = Color(0xFF1A1A1A)
val TextOnSurfaceLight = Color(0xFF333333)

// Bottom Navigation Bar
val BottomNavBackground = Color(0xFFF0F0F0)

// Slide Menu (Navigation Drawer)
val SlideMenuBackground = Color(0xFFEFEFEF)
val SlideMenuItemText = Color.Black


// Dark Mode Colors
val BackgroundDark = Color(0xFF121212)        // Main Background
val CardSurfaceDark = Color(0xFF1E1E1E)        // Dark Surface (Cards, Sheets, etc.)

val BrightBluePrimaryDark = Color(0xFF2196F3)  // Primary (Icons, Links)
val SoftGreenSecondaryDark = Color(0xFF90CAF9) // Secondary Accent
val LightRedTertiaryDark = Color(0xFFFFCC80)   // Tertiary / Optional Accent

val ButtonBackgroundDark = Color(0xFF2C2C2C)   // Action Button Background
val ButtonTextDark = Color.White               // Action Button Text

// On-colors for dark mode
val TextOnPrimaryDark = Color.Black            // Text on Primary
val TextOnSecondaryDark = Color.Black
val TextOnTertiaryDark = Color.Black
val TextOnBackgroundDark = Color(0xFFE0E0E0)
val TextOnSurfaceDark = Color(0xFFCCCCCC)

// Bottom Navigation Bar
val BottomNavBackgroundDark = Color(0xFF1A1A1A)

// Slide Menu
val SlideMenuBackgroundDark = Color(0xFF232323)
val SlideMenuItemTextDark = Color.White
