package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

private object CommonMainDrawable1 {
  public val game_icon by lazy {
      DrawableResource(
  "drawable:game_icon",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/game_icon.xml", -1, -1),
  )
)
  }

  public val game_icon_alt by lazy {
      DrawableResource(
  "drawable:game_icon_alt",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/game_icon_alt.xml", -1, -1),
  )
)
  }

  public val history_icon by lazy {
      DrawableResource(
  "drawable:history_icon",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/history_icon.xml", -1, -1),
  )
)
  }

  public val icMatchListRecall by lazy {
      DrawableResource(
  "drawable:icMatchListRecall",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/icMatchListRecall.xml", -1, -1),
  )
)
  }

  public val ic_close by lazy {
      DrawableResource(
  "drawable:ic_close",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_close.xml", -1, -1),
  )
)
  }

  public val ic_commission by lazy {
      DrawableResource(
  "drawable:ic_commission",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_commission.xml", -1, -1),
  )
)
  }

  public val ic_history_swp by lazy {
      DrawableResource(
  "drawable:ic_history_swp",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_history_swp.xml", -1, -1),
  )
)
  }

  public val ic_purse by lazy {
      DrawableResource(
  "drawable:ic_purse",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_purse.xml", -1, -1),
  )
)
  }

  public val ic_result_share by lazy {
      DrawableResource(
  "drawable:ic_result_share",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_result_share.xml", -1, -1),
  )
)
  }

  public val ic_small by lazy {
      DrawableResource(
  "drawable:ic_small",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_small.xml", -1, -1),
  )
)
  }

  public val pdf_icon by lazy {
      DrawableResource(
  "drawable:pdf_icon",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/pdf_icon.xml", -1, -1),
  )
)
  }

  public val pending_icon by lazy {
      DrawableResource(
  "drawable:pending_icon",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/pending_icon.xml", -1, -1),
  )
)
  }
}

internal val Res.drawable.game_icon: DrawableResource
  get() = CommonMainDrawable1.game_icon

internal val Res.drawable.game_icon_alt: DrawableResource
  get() = CommonMainDrawable1.game_icon_alt

internal val Res.drawable.history_icon: DrawableResource
  get() = CommonMainDrawable1.history_icon

internal val Res.drawable.icMatchListRecall: DrawableResource
  get() = CommonMainDrawable1.icMatchListRecall

internal val Res.drawable.ic_close: DrawableResource
  get() = CommonMainDrawable1.ic_close

internal val Res.drawable.ic_commission: DrawableResource
  get() = CommonMainDrawable1.ic_commission

internal val Res.drawable.ic_history_swp: DrawableResource
  get() = CommonMainDrawable1.ic_history_swp

internal val Res.drawable.ic_purse: DrawableResource
  get() = CommonMainDrawable1.ic_purse

internal val Res.drawable.ic_result_share: DrawableResource
  get() = CommonMainDrawable1.ic_result_share

internal val Res.drawable.ic_small: DrawableResource
  get() = CommonMainDrawable1.ic_small

internal val Res.drawable.pdf_icon: DrawableResource
  get() = CommonMainDrawable1.pdf_icon

internal val Res.drawable.pending_icon: DrawableResource
  get() = CommonMainDrawable1.pending_icon
