package com.telbevel.login.demo.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.robotoBold
import elbeza.composeapp.generated.resources.robotoLight
import elbeza.composeapp.generated.resources.robotoMedium
import elbeza.composeapp.generated.resources.robotoRegular
import elbeza.composeapp.generated.resources.robotoSemiBold
import org.jetbrains.compose.resources.Font
import androidx.compose.material3.darkColorScheme as materialDarkColors
import androidx.compose.material3.lightColorScheme as materialLightColors

/** The light scheme: brandColor1..35 in Material's role order. */
val lightColorScheme: ColorScheme = materialLightColors(
    primary = brandColor1, onPrimary = brandColor2,
    primaryContainer = brandColor3, onPrimaryContainer = brandColor4,
    secondary = brandColor5, onSecondary = brandColor6,
    secondaryContainer = brandColor7, onSecondaryContainer = brandColor8,
    tertiary = brandColor9, onTertiary = brandColor10,
    tertiaryContainer = brandColor11, onTertiaryContainer = brandColor12,
    error = brandColor13, onError = brandColor14,
    errorContainer = brandColor15, onErrorContainer = brandColor16,
    background = brandColor17, onBackground = brandColor18,
    surface = brandColor19, onSurface = brandColor20,
    surfaceVariant = brandColor21, onSurfaceVariant = brandColor22,
    outline = brandColor23, outlineVariant = brandColor24,
    scrim = brandColor25, inverseSurface = brandColor26,
    inverseOnSurface = brandColor27, inversePrimary = brandColor28,
    surfaceDim = brandColor29, surfaceBright = brandColor30,
    surfaceContainerLowest = brandColor31, surfaceContainerLow = brandColor32,
    surfaceContainer = brandColor33, surfaceContainerHigh = brandColor34,
    surfaceContainerHighest = brandColor35
)

/** The dark scheme: brandColor36..70 in the same order. */
val darkColorScheme: ColorScheme = materialDarkColors(
    primary = brandColor36, onPrimary = brandColor37,
    primaryContainer = brandColor38, onPrimaryContainer = brandColor39,
    secondary = brandColor40, onSecondary = brandColor41,
    secondaryContainer = brandColor42, onSecondaryContainer = brandColor43,
    tertiary = brandColor44, onTertiary = brandColor45,
    tertiaryContainer = brandColor46, onTertiaryContainer = brandColor47,
    error = brandColor48, onError = brandColor49,
    errorContainer = brandColor50, onErrorContainer = brandColor51,
    background = brandColor52, onBackground = brandColor53,
    surface = brandColor54, onSurface = brandColor55,
    surfaceVariant = brandColor56, onSurfaceVariant = brandColor57,
    outline = brandColor58, outlineVariant = brandColor59,
    scrim = brandColor60, inverseSurface = brandColor61,
    inverseOnSurface = brandColor62, inversePrimary = brandColor63,
    surfaceDim = brandColor64, surfaceBright = brandColor65,
    surfaceContainerLowest = brandColor66, surfaceContainerLow = brandColor67,
    surfaceContainer = brandColor68, surfaceContainerHigh = brandColor69,
    surfaceContainerHighest = brandColor70
)

/** Material's type scale set in the bundled Roboto. */
@Composable
fun appTypography(): Typography {
    val roboto = FontFamily(
        Font(Res.font.robotoLight, FontWeight.Light),
        Font(Res.font.robotoRegular, FontWeight.Normal),
        Font(Res.font.robotoMedium, FontWeight.Medium),
        Font(Res.font.robotoSemiBold, FontWeight.SemiBold),
        Font(Res.font.robotoBold, FontWeight.Bold)
    )
    val base = Typography()
    return Typography(
        displayLarge = base.displayLarge.copy(fontFamily = roboto),
        displayMedium = base.displayMedium.copy(fontFamily = roboto),
        displaySmall = base.displaySmall.copy(fontFamily = roboto),
        headlineLarge = base.headlineLarge.copy(fontFamily = roboto),
        headlineMedium = base.headlineMedium.copy(fontFamily = roboto),
        headlineSmall = base.headlineSmall.copy(fontFamily = roboto),
        titleLarge = base.titleLarge.copy(fontFamily = roboto),
        titleMedium = base.titleMedium.copy(fontFamily = roboto),
        titleSmall = base.titleSmall.copy(fontFamily = roboto),
        bodyLarge = base.bodyLarge.copy(fontFamily = roboto),
        bodyMedium = base.bodyMedium.copy(fontFamily = roboto),
        bodySmall = base.bodySmall.copy(fontFamily = roboto),
        labelLarge = base.labelLarge.copy(fontFamily = roboto),
        labelMedium = base.labelMedium.copy(fontFamily = roboto),
        labelSmall = base.labelSmall.copy(fontFamily = roboto)
    )
}
