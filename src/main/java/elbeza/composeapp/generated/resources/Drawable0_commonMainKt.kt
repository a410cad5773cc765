/*
 * Maps drawable names to DrawableResource descriptors, each naming one image file in the drawable
 * folder under this package's composeResources directory. A file-private object holds one lazily
 * built descriptor per image. The internal extension properties on Res.drawable at the end of the
 * file read those values, so callers in the module reach a descriptor through Res.drawable.<name>
 * and never through the object itself. Nothing here loads pixels: a descriptor only carries an id
 * and a path, and the Compose resources library that takes a DrawableResource does the reading.
 * Each descriptor is built on its first read, and every later read returns that same instance.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Being private at top level makes the object visible only inside this file, so the extension
 * getters below are the way the rest of the module reaches these descriptors. The object is
 * created on first access to any of its members, and its lazy properties are then built one at a
 * time as each is read.
 */
private object CommonMainDrawable0 {
  /**
   * Kotlin's lazy uses synchronized initialisation by default. If two threads read app_icon at
   * once, the DrawableResource is constructed once and both get that instance, and later reads
   * skip the initialiser.
   */
  public val app_icon by lazy {
      // The first argument is the resource id and the set holds the candidate files. There is a
      // single ResourceItem, and its qualifier set is empty, so there is only one file to pick
      // whatever the language, theme or density in use. The two -1 values are passed as the item's
      // offset and size, as in every item in this object.
      DrawableResource(
  "drawable:app_icon",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/app_icon.xml", -1, -1),
  )
)
  }

  /**
   * Points to a .webp file, while most entries here point to .xml files. The descriptor is
   * declared the same way, and nothing in this object records the format beyond the extension in
   * the path.
   */
  public val app_main_icon by lazy {
      DrawableResource(
  "drawable:app_main_icon",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/app_main_icon.webp", -1, -1),
  )
)
  }

  /**
   * Ids follow the pattern drawable:<name> with the same name as the property, so back_icon_ios
   * gives drawable:back_icon_ios. A new entry should keep the id, the property name and the file
   * base name in step with one another.
   */
  public val back_icon_ios by lazy {
      DrawableResource(
  "drawable:back_icon_ios",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/back_icon_ios.xml", -1, -1),
  )
)
  }

  /**
   * The file on disk is compose-multiplatform.xml, but a hyphen is not allowed in a Kotlin
   * identifier. The property and the id therefore use compose_multiplatform, and only the path
   * keeps the hyphen. Renaming the file means changing the path string here, not the id.
   */
  public val compose_multiplatform by lazy {
      DrawableResource(
  "drawable:compose_multiplatform",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
  )
)
  }

  /**
   * The lazy value is built the first time its Res.drawable getter below runs, not when the object
   * itself is created.
   */
  public val delete_history by lazy {
      DrawableResource(
  "drawable:delete_history",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/delete_history.xml", -1, -1),
  )
)
  }

  /**
   * Every path here is built from the same prefix, composeResources/ plus the package name plus
   * /drawable/, followed by the file name with its extension. game_flag therefore resolves to
   * .../drawable/game_flag.xml.
   */
  public val game_flag by lazy {
      DrawableResource(
  "drawable:game_flag",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/game_flag.xml", -1, -1),
  )
)
  }

  public val ic_add by lazy {
      DrawableResource(
  "drawable:ic_add",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_add.xml", -1, -1),
  )
)
  }

  public val ic_arms_open by lazy {
      DrawableResource(
  "drawable:ic_arms_open",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_arms_open.xml", -1, -1),
  )
)
  }

  public val ic_calender by lazy {
      DrawableResource(
  "drawable:ic_calender",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_calender.xml", -1, -1),
  )
)
  }

  public val ic_check by lazy {
      DrawableResource(
  "drawable:ic_check",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_check.xml", -1, -1),
  )
)
  }

  public val ic_checklist by lazy {
      DrawableResource(
  "drawable:ic_checklist",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_checklist.xml", -1, -1),
  )
)
  }

  /**
   * The trailing digit is part of the name and appears in the property, the id and the file name
   * alike. ic_close2 is a separate image with its own id, not a variant picked by qualifiers,
   * since its qualifier set is empty.
   */
  public val ic_close2 by lazy {
      DrawableResource(
  "drawable:ic_close2",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_close2.xml", -1, -1),
  )
)
  }

  /**
   * ic_commission_off and ic_commission_on are two independent descriptors. Choosing between them
   * is left to the caller, since neither carries a qualifier that would let the library switch
   * files on its own.
   */
  public val ic_commission_off by lazy {
      DrawableResource(
  "drawable:ic_commission_off",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_commission_off.xml", -1, -1),
  )
)
  }

  public val ic_commission_on by lazy {
      DrawableResource(
  "drawable:ic_commission_on",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_commission_on.xml", -1, -1),
  )
)
  }

  public val ic_commission_report by lazy {
      DrawableResource(
  "drawable:ic_commission_report",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_commission_report.xml", -1, -1),
  )
)
  }

  public val ic_delete by lazy {
      DrawableResource(
  "drawable:ic_delete",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_delete.xml", -1, -1),
  )
)
  }

  public val ic_dice by lazy {
      DrawableResource(
  "drawable:ic_dice",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_dice.xml", -1, -1),
  )
)
  }

  public val ic_disclimer by lazy {
      DrawableResource(
  "drawable:ic_disclimer",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_disclimer.xml", -1, -1),
  )
)
  }

  public val ic_edit by lazy {
      DrawableResource(
  "drawable:ic_edit",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_edit.xml", -1, -1),
  )
)
  }

  public val ic_error by lazy {
      DrawableResource(
  "drawable:ic_error",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_error.xml", -1, -1),
  )
)
  }

  public val ic_expand_down by lazy {
      DrawableResource(
  "drawable:ic_expand_down",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_expand_down.xml", -1, -1),
  )
)
  }

  public val ic_expand_up by lazy {
      DrawableResource(
  "drawable:ic_expand_up",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_expand_up.xml", -1, -1),
  )
)
  }

  public val ic_eye by lazy {
      DrawableResource(
  "drawable:ic_eye",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_eye.xml", -1, -1),
  )
)
  }

  public val ic_game_report by lazy {
      DrawableResource(
  "drawable:ic_game_report",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_game_report.xml", -1, -1),
  )
)
  }

  public val ic_help by lazy {
      DrawableResource(
  "drawable:ic_help",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_help.xml", -1, -1),
  )
)
  }

  public val ic_home by lazy {
      DrawableResource(
  "drawable:ic_home",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_home.xml", -1, -1),
  )
)
  }

  public val ic_info by lazy {
      DrawableResource(
  "drawable:ic_info",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_info.xml", -1, -1),
  )
)
  }

  public val ic_info_fill by lazy {
      DrawableResource(
  "drawable:ic_info_fill",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_info_fill.xml", -1, -1),
  )
)
  }

  public val ic_launcher by lazy {
      DrawableResource(
  "drawable:ic_launcher",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_launcher.webp", -1, -1),
  )
)
  }

  public val ic_letter by lazy {
      DrawableResource(
  "drawable:ic_letter",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_letter.xml", -1, -1),
  )
)
  }

  public val ic_list by lazy {
      DrawableResource(
  "drawable:ic_list",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_list.xml", -1, -1),
  )
)
  }

  public val ic_live_bottom by lazy {
      DrawableResource(
  "drawable:ic_live_bottom",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_live_bottom.xml", -1, -1),
  )
)
  }

  public val ic_location by lazy {
      DrawableResource(
  "drawable:ic_location",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_location.xml", -1, -1),
  )
)
  }

  public val ic_more by lazy {
      DrawableResource(
  "drawable:ic_more",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_more.xml", -1, -1),
  )
)
  }

  public val ic_navigation by lazy {
      DrawableResource(
  "drawable:ic_navigation",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_navigation.xml", -1, -1),
  )
)
  }

  public val ic_party by lazy {
      DrawableResource(
  "drawable:ic_party",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_party.xml", -1, -1),
  )
)
  }

  public val ic_profit_loss by lazy {
      DrawableResource(
  "drawable:ic_profit_loss",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_profit_loss.xml", -1, -1),
  )
)
  }

  public val ic_rating by lazy {
      DrawableResource(
  "drawable:ic_rating",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_rating.xml", -1, -1),
  )
)
  }

  public val ic_recall by lazy {
      DrawableResource(
  "drawable:ic_recall",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_recall.xml", -1, -1),
  )
)
  }

  public val ic_recent by lazy {
      DrawableResource(
  "drawable:ic_recent",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_recent.xml", -1, -1),
  )
)
  }

  public val ic_refresh by lazy {
      DrawableResource(
  "drawable:ic_refresh",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_refresh.xml", -1, -1),
  )
)
  }

  public val ic_report_bottom by lazy {
      DrawableResource(
  "drawable:ic_report_bottom",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_report_bottom.xml", -1, -1),
  )
)
  }

  public val ic_right by lazy {
      DrawableResource(
  "drawable:ic_right",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_right.xml", -1, -1),
  )
)
  }

  public val ic_right_circle by lazy {
      DrawableResource(
  "drawable:ic_right_circle",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_right_circle.xml", -1, -1),
  )
)
  }

  public val ic_rupee_circle by lazy {
      DrawableResource(
  "drawable:ic_rupee_circle",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_rupee_circle.xml", -1, -1),
  )
)
  }

  public val ic_settings by lazy {
      DrawableResource(
  "drawable:ic_settings",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_settings.xml", -1, -1),
  )
)
  }

  public val ic_share by lazy {
      DrawableResource(
  "drawable:ic_share",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_share.xml", -1, -1),
  )
)
  }

  public val ic_sound by lazy {
      DrawableResource(
  "drawable:ic_sound",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_sound.xml", -1, -1),
  )
)
  }

  public val ic_swap by lazy {
      DrawableResource(
  "drawable:ic_swap",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_swap.xml", -1, -1),
  )
)
  }

  public val ic_swap2 by lazy {
      DrawableResource(
  "drawable:ic_swap2",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_swap2.xml", -1, -1),
  )
)
  }

  public val ic_sync by lazy {
      DrawableResource(
  "drawable:ic_sync",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_sync.xml", -1, -1),
  )
)
  }

  public val ic_team by lazy {
      DrawableResource(
  "drawable:ic_team",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_team.xml", -1, -1),
  )
)
  }

  public val ic_theme by lazy {
      DrawableResource(
  "drawable:ic_theme",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_theme.xml", -1, -1),
  )
)
  }

  public val ic_video by lazy {
      DrawableResource(
  "drawable:ic_video",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_video.xml", -1, -1),
  )
)
  }

  public val ic_whatsapp by lazy {
      DrawableResource(
  "drawable:ic_whatsapp",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_whatsapp.xml", -1, -1),
  )
)
  }

  public val ic_write by lazy {
      DrawableResource(
  "drawable:ic_write",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_write.xml", -1, -1),
  )
)
  }

  public val ic_wrong by lazy {
      DrawableResource(
  "drawable:ic_wrong",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/ic_wrong.xml", -1, -1),
  )
)
  }

  public val no_image by lazy {
      DrawableResource(
  "drawable:no_image",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/no_image.xml", -1, -1),
  )
)
  }

  /**
   * Keeps camel case in the property, the id and the file name, giving drawable:uiClassic and
   * uiClassic.xml, unlike the snake_case names around it. All three strings are copied verbatim,
   * with case kept.
   */
  public val uiClassic by lazy {
      DrawableResource(
  "drawable:uiClassic",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/uiClassic.xml", -1, -1),
  )
)
  }

  public val uiNew by lazy {
      DrawableResource(
  "drawable:uiNew",
  setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/drawable/uiNew.xml", -1, -1),
  )
)
  }
}

/**
 * Internal, so visible anywhere in this module and nowhere outside it. The getter has no backing
 * field and reads the lazy value on every call. Repeated reads of Res.drawable.app_main_icon
 * therefore return one shared DrawableResource, built on first use.
 */
internal val Res.drawable.app_main_icon: DrawableResource
  get() = CommonMainDrawable0.app_main_icon

/**
 * Follows the same pattern as the getter above. The extension receiver only provides the
 * Res.drawable.<name> syntax, and the value comes straight from the private object.
 */
internal val Res.drawable.delete_history: DrawableResource
  get() = CommonMainDrawable0.delete_history

internal val Res.drawable.ic_add: DrawableResource
  get() = CommonMainDrawable0.ic_add

internal val Res.drawable.ic_close2: DrawableResource
  get() = CommonMainDrawable0.ic_close2

/**
 * ic_commission_off and ic_commission_on get separate getters, so a caller picks one by name. Each
 * getter returns its own cached instance.
 */
internal val Res.drawable.ic_commission_off: DrawableResource
  get() = CommonMainDrawable0.ic_commission_off

internal val Res.drawable.ic_commission_on: DrawableResource
  get() = CommonMainDrawable0.ic_commission_on

internal val Res.drawable.ic_commission_report: DrawableResource
  get() = CommonMainDrawable0.ic_commission_report

internal val Res.drawable.ic_delete: DrawableResource
  get() = CommonMainDrawable0.ic_delete

internal val Res.drawable.ic_edit: DrawableResource
  get() = CommonMainDrawable0.ic_edit

internal val Res.drawable.ic_eye: DrawableResource
  get() = CommonMainDrawable0.ic_eye

internal val Res.drawable.ic_game_report: DrawableResource
  get() = CommonMainDrawable0.ic_game_report

internal val Res.drawable.ic_info: DrawableResource
  get() = CommonMainDrawable0.ic_info

/**
 * Exposes the .webp launcher image through the same Res.drawable route as the vector icons.
 * Callers see no difference in type, since both are DrawableResource.
 */
internal val Res.drawable.ic_launcher: DrawableResource
  get() = CommonMainDrawable0.ic_launcher

internal val Res.drawable.ic_profit_loss: DrawableResource
  get() = CommonMainDrawable0.ic_profit_loss

internal val Res.drawable.ic_recall: DrawableResource
  get() = CommonMainDrawable0.ic_recall

internal val Res.drawable.ic_right_circle: DrawableResource
  get() = CommonMainDrawable0.ic_right_circle

internal val Res.drawable.uiClassic: DrawableResource
  get() = CommonMainDrawable0.uiClassic

/**
 * Adding a drawable means adding both a lazy property in the object and a getter like this one.
 * The object is private to the file, so the property alone cannot be reached from elsewhere.
 */
internal val Res.drawable.uiNew: DrawableResource
  get() = CommonMainDrawable0.uiNew
