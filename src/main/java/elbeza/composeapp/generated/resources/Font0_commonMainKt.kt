/*
 * Makes five Roboto weights available as extension properties on Res.font. Each property reads its
 * own lazy holder. The holder calls a private builder once, on first access, and then returns that
 * same FontResource every time. Each builder pairs one font id with one bundled TTF path.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Kotlin's default lazy is synchronized, so threads that race on the first read still share a
 * single FontResource.
 */
private val lazyRobotoBold : Lazy<FontResource> = lazy { createRobotoBold() }

/**
 * Font is a singleton object, so this extension reads as Res.font.robotoBold. Callers never see
 * the lazy wrapper.
 */
internal val Res.font.robotoBold : FontResource
    get() = lazyRobotoBold.value

private val lazyRobotoLight : Lazy<FontResource> = lazy { createRobotoLight() }

internal val Res.font.robotoLight : FontResource
    get() = lazyRobotoLight.value

private val lazyRobotoMedium : Lazy<FontResource> = lazy { createRobotoMedium() }

internal val Res.font.robotoMedium : FontResource
    get() = lazyRobotoMedium.value

private val lazyRobotoRegular : Lazy<FontResource> = lazy { createRobotoRegular() }

internal val Res.font.robotoRegular : FontResource
    get() = lazyRobotoRegular.value

private val lazyRobotoSemiBold : Lazy<FontResource> = lazy { createRobotoSemiBold() }

internal val Res.font.robotoSemiBold : FontResource
    get() = lazyRobotoSemiBold.value

/**
 * The set holds a single item with an empty qualifier set, so that one file serves every
 * environment.
 */
private fun createRobotoBold(): FontResource = FontResource(
  id = "font:Roboto_Bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/font/Roboto_Bold.ttf", -1, -1),
  )
)

private fun createRobotoLight(): FontResource = FontResource(
  id = "font:Roboto_Light",
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/font/Roboto_Light.ttf", -1, -1),
  )
)

private fun createRobotoMedium(): FontResource = FontResource(
  id = "font:Roboto_Medium",
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/font/Roboto_Medium.ttf", -1, -1),
  )
)

private fun createRobotoRegular(): FontResource = FontResource(
  id = "font:Roboto_Regular",
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/font/Roboto_Regular.ttf", -1, -1),
  )
)

private fun createRobotoSemiBold(): FontResource = FontResource(
  id = "font:Roboto_SemiBold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/font/Roboto_SemiBold.ttf", -1, -1),
  )
)
