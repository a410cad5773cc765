/*
 * Declares StringResource handles as extension properties on Res.string, one per key, each built
 * by a lazy delegate on first read and reused after that. Every handle carries an id made of
 * "string:" plus its key, and exactly one ResourceItem with no qualifiers that points at a byte
 * offset and length inside the shared strings.commonMain.cvr file. These properties only describe
 * where each entry lives. The Compose resources library resolves the text when a caller passes the
 * handle to its string lookup functions. The properties share only the file path and can be read
 * in any order. Offsets do not rise in declaration order, so each offset and length must stay
 * paired with its own key and change together with the .cvr file.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * OptIn consumes the InternalResourceApi requirement inside this declaration. Callers can
 * therefore read enter_valid_team_name_1 without any opt-in. The properties below instead carry
 * the marker annotations themselves, so each of their call sites must opt into both markers. The
 * item covers bytes 9036 through 9094 (9036 + 59 − 1), and enter_valid_team_name_2 begins at 9096.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.enter_valid_team_name_1: StringResource by lazy {
      // StringResource takes an id, a key and a set of items. The id is "string:" followed by the
      // key, and the Kotlin property name plays no part in the lookup. The lazy delegate builds
      // this object on the first read and caches it. Its default synchronized mode means threads
      // racing on that first read still share one instance.
      StringResource("string:enter_valid_team_name_1", "enter_valid_team_name_1", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9036, 59),
      ))
    }

/**
 * Marking the property with both annotations, rather than using OptIn, does two things. It allows
 * the internal constructors in its body, and it passes the opt-in requirement on to every caller.
 * Removing either marker changes what compiles, here or at the call sites.
 */
@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.enter_valid_team_name_2: StringResource by lazy {
      // With an empty qualifier set, this item is the only candidate whatever the locale or
      // configuration. Its 59 bytes start at 9096 and end at 9154, one byte short of the next
      // offset, 9156.
      StringResource("string:enter_valid_team_name_2", "enter_valid_team_name_2", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9096, 59),
      ))
    }

/**
 * The item covers 9156 through 9243, but the next declaration starts at 9343. Declarations that
 * sit next to each other here do not always sit next to each other in the file.
 */
@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.enter_valid_team_name_or_session: StringResource by lazy {
      // Splitting the arguments over two lines changes nothing. The id is still "string:" plus the
      // same key text, a pairing every property here keeps.
      StringResource("string:enter_valid_team_name_or_session",
          "enter_valid_team_name_or_session", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9156, 88),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.enter_winner_run: StringResource by lazy {
      // Where ranges are adjacent, the next offset is offset + length + 1. Here 9343 + 48 + 1 =
      // 9392, which is exactly where entry_added starts.
      StringResource("string:enter_winner_run", "enter_winner_run", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9343, 48),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.entry_added: StringResource by lazy {
      // The item covers 9392 through 9426, and entry_side follows at 9428 by the same plus-one
      // rule.
      StringResource("string:entry_added", "entry_added", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9392, 35),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.entry_side: StringResource by lazy {
      // entry_side spans 9428 through 9461. The next range in the file belongs to
      // entry_vise_loss_commision at 9463, even though that property is declared further down.
      StringResource("string:entry_side", "entry_side", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9428, 34),
      ))
    }

/**
 * entry_vise_loss is declared before entry_vise_loss_commision but stored after it: 9533 comes
 * later than 9463 + 69 − 1 = 9531. An offset cannot be inferred from declaration order.
 */
@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.entry_vise_loss: StringResource by lazy {
      StringResource("string:entry_vise_loss", "entry_vise_loss", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9533, 43),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.entry_vise_loss_commision: StringResource by lazy {
      // The item covers 9463 through 9531, so entry_vise_loss at 9533 is its byte neighbour.
      // Shortening or lengthening this text in the .cvr shifts every later offset.
      StringResource("string:entry_vise_loss_commision", "entry_vise_loss_commision", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9463, 69),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.er: StringResource by lazy {
      StringResource("string:er", "er", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9726, 14),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.error_msg_session_input: StringResource by lazy {
      // The item covers 9592 through 9658, and error_msg_team_name_input follows at 9660.
      StringResource("string:error_msg_session_input", "error_msg_session_input", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9592, 67),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.error_msg_team_name_input: StringResource by lazy {
      // Bytes 9660 through 9724 hold this entry. The next offset in the file, 9726, belongs to the
      // property declared just above error_msg_session_input, not to the one declared next.
      StringResource("string:error_msg_team_name_input", "error_msg_team_name_input", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9660, 65),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.expiry_date: StringResource by lazy {
      // expiry_date spans 9741 through 9775, and extra_test continues at 9777.
      StringResource("string:expiry_date", "expiry_date", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9741, 35),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.extra_test: StringResource by lazy {
      // The item covers 9777 + 74 − 1 = 9850 as its last byte, and extra_time starts at 9852.
      StringResource("string:extra_test", "extra_test", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9777, 74),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.extra_time: StringResource by lazy {
      // Bytes 9852 through 9889, followed by extras at 9891.
      StringResource("string:extra_time", "extra_time", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9852, 38),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.extras: StringResource by lazy {
      // extras spans 9891 through 9916. A 26-byte length shows how short entries in this file can
      // be, so a wrong offset here would likely land inside a neighbour.
      StringResource("string:extras", "extras", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9891, 26),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.failed_to_delete_party: StringResource by lazy {
      // Bytes 9918 through 9979, with favourite at 9981.
      StringResource("string:failed_to_delete_party", "failed_to_delete_party", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9918, 62),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.favourite: StringResource by lazy {
      // favourite spans 9981 through 10017, and final_amount starts at 10019.
      StringResource("string:favourite", "favourite", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9981, 37),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.final_amount: StringResource by lazy {
      // Bytes 10019 through 10054, then final_total at 10056.
      StringResource("string:final_amount", "final_amount", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10019, 36),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.final_total: StringResource by lazy {
      // final_total spans 10056 through 10098, and finished follows at 10100.
      StringResource("string:final_total", "final_total", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10056, 43),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.finished: StringResource by lazy {
      // Bytes 10100 through 10127, with first_fragment_label at 10129.
      StringResource("string:finished", "finished", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10100, 28),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.first_fragment_label: StringResource by lazy {
      // first_fragment_label covers 10129 through 10176, and fixtures begins at 10178.
      StringResource("string:first_fragment_label", "first_fragment_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10129, 48),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.fixtures: StringResource by lazy {
      // Bytes 10178 through 10205, followed by flag at 10207.
      StringResource("string:fixtures", "fixtures", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10178, 28),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.flag: StringResource by lazy {
      // flag spans 10207 through 10226, and fow starts at 10228.
      StringResource("string:flag", "flag", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10207, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.fow: StringResource by lazy {
      StringResource("string:fow", "fow", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10228, 31),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.from_party: StringResource by lazy {
      // from_party covers 10260 through 10293, then full_ad at 10295.
      StringResource("string:from_party", "from_party", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10260, 34),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.full_ad: StringResource by lazy {
      // full_ad spans 10295 through 10321. The next range, at 10323, is full_amount_entry, which
      // is declared after full_amount.
      StringResource("string:full_ad", "full_ad", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10295, 27),
      ))
    }

/**
 * full_amount is declared first but stored second, at 10373, right after full_amount_entry ends at
 * 10323 + 49 − 1 = 10371.
 */
@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.full_amount: StringResource by lazy {
      StringResource("string:full_amount", "full_amount", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10373, 35),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.full_amount_entry: StringResource by lazy {
      // Bytes 10323 through 10371 belong to full_amount_entry.
      StringResource("string:full_amount_entry", "full_amount_entry", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10323, 49),
      ))
    }

/**
 * game is declared ahead of game_name but stored much later, at 11028. That position follows
 * game_type's last byte, 10990 + 37 − 1 = 11026.
 */
@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game: StringResource by lazy {
      StringResource("string:game", "game", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11028, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_name: StringResource by lazy {
      // game_name spans 10409 through 10437. The game_record messages continue from 10439.
      StringResource("string:game_name", "game_name", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10409, 29),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_record_insert_msg_alert_failure: StringResource by lazy {
      // At 112 bytes, 10439 through 10550, this is one of the longer entries here. Its success
      // counterpart follows at 10552.
      StringResource("string:game_record_insert_msg_alert_failure",
          "game_record_insert_msg_alert_failure", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10439, 112),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_record_insert_msg_alert_success: StringResource by lazy {
      // Bytes 10552 through 10627. The update failure message follows at 10629.
      StringResource("string:game_record_insert_msg_alert_success",
          "game_record_insert_msg_alert_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10552, 76),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_record_update_msg_alert_failure: StringResource by lazy {
      // The longest range in this list: 128 bytes, 10629 through 10756. The success message
      // follows at 10758.
      StringResource("string:game_record_update_msg_alert_failure",
          "game_record_update_msg_alert_failure", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10629, 128),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_record_update_msg_alert_success: StringResource by lazy {
      // Bytes 10758 through 10837, then game_report at 10839.
      StringResource("string:game_record_update_msg_alert_success",
          "game_record_update_msg_alert_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10758, 80),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_report: StringResource by lazy {
      // game_report spans 10839 through 10873. The next range is game_type_odi at 10875, not
      // game_type.
      StringResource("string:game_report", "game_report", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10839, 35),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_type: StringResource by lazy {
      // game_type comes before its three suffixed variants in declaration order but after them in
      // the file. It spans 10990 through 11026, following game_type_test's last byte at 10988.
      StringResource("string:game_type", "game_type", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10990, 37),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_type_odi: StringResource by lazy {
      // Bytes 10875 through 10911, with game_type_session at 10913.
      StringResource("string:game_type_odi", "game_type_odi", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10875, 37),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_type_session: StringResource by lazy {
      // game_type_session spans 10913 through 10953, and game_type_test follows at 10955.
      StringResource("string:game_type_session", "game_type_session", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10913, 41),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.game_type_test: StringResource by lazy {
      // Bytes 10955 through 10988, then game_type at 10990.
      StringResource("string:game_type_test", "game_type_test", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 10955, 34),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.get_otp: StringResource by lazy {
      // get_otp covers 11049 through 11075, and give starts at 11077.
      StringResource("string:get_otp", "get_otp", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11049, 27),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.give: StringResource by lazy {
      // give spans 11077 through 11096, and google_ads_app_id follows at 11098.
      StringResource("string:give", "give", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11077, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.google_ads_app_id: StringResource by lazy {
      // Bytes 11098 through 11174. The next range is the interstitial _test variant at 11176.
      StringResource("string:google_ads_app_id", "google_ads_app_id", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11098, 77),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.google_ads_interstitial_unit_id: StringResource by lazy {
      // The non-test interstitial entry is declared first but stored after its _test variant:
      // 11273, following 11176 + 96 − 1 = 11271.
      StringResource("string:google_ads_interstitial_unit_id",
          "google_ads_interstitial_unit_id", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11273, 91),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.google_ads_interstitial_unit_id_test: StringResource by lazy {
      // Bytes 11176 through 11271.
      StringResource("string:google_ads_interstitial_unit_id_test",
          "google_ads_interstitial_unit_id_test", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11176, 96),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.google_ads_rewards_unit_id: StringResource by lazy {
      // The rewards entry sits after its _test variant as well. It spans 11457 through 11542, just
      // past 11365 + 91 − 1 = 11455.
      StringResource("string:google_ads_rewards_unit_id", "google_ads_rewards_unit_id", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11457, 86),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.google_ads_rewards_unit_id_test: StringResource by lazy {
      // Bytes 11365 through 11455, with the rewards entry at 11457.
      StringResource("string:google_ads_rewards_unit_id_test",
          "google_ads_rewards_unit_id_test", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11365, 91),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.gujarati: StringResource by lazy {
      // gujarati spans 11544 through 11587, and guj follows at 11589.
      StringResource("string:gujarati", "gujarati", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11544, 44),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.guj: StringResource by lazy {
      // Bytes 11589 through 11611, then hawala_All at 11613.
      StringResource("string:guj", "guj", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11589, 23),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.hawala_All: StringResource by lazy {
      // The key keeps its capital A exactly as written. Any change to its case must change both
      // the id and key strings, since lookups match them as given. The range is 11613 through
      // 11650.
      StringResource("string:hawala_All", "hawala_All", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11613, 38),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.hawala_amount: StringResource by lazy {
      // hawala_amount spans 11652 through 11696. hawala is declared after it and stored after it,
      // at 11698.
      StringResource("string:hawala_amount", "hawala_amount", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11652, 45),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.hawala: StringResource by lazy {
      // Bytes 11698 through 11727, then head_to_head at 11729.
      StringResource("string:hawala", "hawala", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11698, 30),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.head_to_head: StringResource by lazy {
      // head_to_head spans 11729 through 11764, and hello_blank_fragment follows at 11766.
      StringResource("string:head_to_head", "head_to_head", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11729, 36),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.hello_blank_fragment: StringResource by lazy {
      // Bytes 11766 through 11821, followed by help at 11823.
      StringResource("string:hello_blank_fragment", "hello_blank_fragment", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11766, 56),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.help: StringResource by lazy {
      StringResource("string:help", "help", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11823, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.highest_chased: StringResource by lazy {
      // highest_chased covers 11844 through 11885, and highest_total follows at 11887.
      StringResource("string:highest_chased", "highest_chased", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11844, 42),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.highest_total: StringResource by lazy {
      // Bytes 11887 through 11927, then hindi at 11929.
      StringResource("string:highest_total", "highest_total", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11887, 41),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.hindi: StringResource by lazy {
      // hindi spans 11929 through 11961, and history starts at 11963.
      StringResource("string:hindi", "hindi", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11929, 33),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.history: StringResource by lazy {
      // Bytes 11963 through 11989.
      StringResource("string:history", "history", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11963, 27),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.hi: StringResource by lazy {
      StringResource("string:hi", "hi", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 11991, 30),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.home: StringResource by lazy {
      // home spans 12022 through 12041, and in_ starts at 12043.
      StringResource("string:home", "home", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12022, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.in_: StringResource by lazy {
      // The key is in_ with the underscore, both in the id and in the key. Lookups match that
      // exact text. Bytes 12043 through 12057.
      StringResource("string:in_", "in_", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12043, 15),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.index: StringResource by lazy {
      // index spans 12059 through 12079, then info at 12081.
      StringResource("string:index", "index", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12059, 21),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.info: StringResource by lazy {
      // Bytes 12081 through 12100. The insert messages start at 12102.
      StringResource("string:info", "info", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12081, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_hawala_msg_alert_failure: StringResource by lazy {
      // Bytes 12102 through 12216. The success message follows at 12218.
      StringResource("string:insert_hawala_msg_alert_failure",
          "insert_hawala_msg_alert_failure", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12102, 115),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_hawala_msg_alert_success: StringResource by lazy {
      // Bytes 12218 through 12308, then the match entry failure message at 12310.
      StringResource("string:insert_hawala_msg_alert_success",
          "insert_hawala_msg_alert_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12218, 91),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_match_entry_msg_alert_failure: StringResource by lazy {
      // 116 bytes, 12310 through 12425. The success message follows at 12427.
      StringResource("string:insert_match_entry_msg_alert_failure",
          "insert_match_entry_msg_alert_failure", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12310, 116),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_match_entry_msg_alert_success: StringResource by lazy {
      // Bytes 12427 through 12506, then insert_session_declare at 12508.
      StringResource("string:insert_match_entry_msg_alert_success",
          "insert_match_entry_msg_alert_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12427, 80),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_session_declare: StringResource by lazy {
      // insert_session_declare spans 12508 through 12577, and the session failure message follows
      // at 12579.
      StringResource("string:insert_session_declare", "insert_session_declare", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12508, 70),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_session_msg_alert_failure: StringResource by lazy {
      // Bytes 12579 through 12690, then the success message at 12692.
      StringResource("string:insert_session_msg_alert_failure",
          "insert_session_msg_alert_failure", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12579, 112),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_session_msg_alert_success: StringResource by lazy {
      // Bytes 12692 through 12767. The soda failure message follows at 12769.
      StringResource("string:insert_session_msg_alert_success",
          "insert_session_msg_alert_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12692, 76),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_session_soda_msg_alert_failure: StringResource by lazy {
      // Bytes 12769 through 12873, then the soda success message at 12875.
      StringResource("string:insert_session_soda_msg_alert_failure",
          "insert_session_soda_msg_alert_failure", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12769, 105),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.insert_session_soda_msg_alert_success: StringResource by lazy {
      // Bytes 12875 through 12955. install_whats_app_msg follows at 12957.
      StringResource("string:insert_session_soda_msg_alert_success",
          "insert_session_soda_msg_alert_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12875, 81),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.install_whats_app_msg: StringResource by lazy {
      // 121 bytes, 12957 through 13077, then internet_connection at 13079.
      StringResource("string:install_whats_app_msg", "install_whats_app_msg", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 12957, 121),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.internet_connection: StringResource by lazy {
      // internet_connection spans 13079 through 13133, and internet_msg follows at 13135.
      StringResource("string:internet_connection", "internet_connection", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13079, 55),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.internet_msg: StringResource by lazy {
      // Bytes 13135 through 13226, then invalid_number at 13228.
      StringResource("string:internet_msg", "internet_msg", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13135, 92),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.invalid_number: StringResource by lazy {
      // invalid_number spans 13228 through 13269, and iphone_version follows at 13271.
      StringResource("string:invalid_number", "invalid_number", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13228, 42),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.iphone_version: StringResource by lazy {
      // iphone_version is declared and stored before iphone. It spans 13271 through 13312, with
      // iphone at 13314.
      StringResource("string:iphone_version", "iphone_version", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13271, 42),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.iphone: StringResource by lazy {
      // Bytes 13314 through 13335, then isLimited at 13337.
      StringResource("string:iphone", "iphone", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13314, 22),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.isLimited: StringResource by lazy {
      // The key keeps its mixed case as written, and the id repeats it exactly. Bytes 13337
      // through 13365.
      StringResource("string:isLimited", "isLimited", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13337, 29),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.is_master: StringResource by lazy {
      // is_master spans 13367 through 13395, and join_telegram follows at 13397.
      StringResource("string:is_master", "is_master", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13367, 29),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.join_telegram: StringResource by lazy {
      // Bytes 13397 through 13437, then khai at 13439.
      StringResource("string:join_telegram", "join_telegram", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13397, 41),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.khai: StringResource by lazy {
      // khai spans 13439 through 13458, and khata_book follows at 13460.
      StringResource("string:khai", "khai", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13439, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.khata_book: StringResource by lazy {
      // Bytes 13460 through 13485.
      StringResource("string:khata_book", "khata_book", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13460, 26),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.k: StringResource by lazy {
      StringResource("string:k", "k", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13487, 13),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.l_k: StringResource by lazy {
      // l_k spans 13501 through 13515, and lagai_l_amp_khai_k begins at 13517.
      StringResource("string:l_k", "l_k", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13501, 15),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.lagai_l_amp_khai_k: StringResource by lazy {
      // The key text is used verbatim in both the id and the key. Bytes 13517 through 13574,
      // followed by lagai_or_khai at 13576.
      StringResource("string:lagai_l_amp_khai_k", "lagai_l_amp_khai_k", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13517, 58),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.lagai_or_khai: StringResource by lazy {
      // Bytes 13576 through 13612, then last_balls at 13614.
      StringResource("string:lagai_or_khai", "lagai_or_khai", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13576, 37),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.last_balls: StringResource by lazy {
      // last_balls spans 13614 through 13651, and last_six_balls follows at 13653.
      StringResource("string:last_balls", "last_balls", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13614, 38),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.last_six_balls: StringResource by lazy {
      // Bytes 13653 through 13694, then last_wkt at 13696.
      StringResource("string:last_six_balls", "last_six_balls", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13653, 42),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.last_wkt: StringResource by lazy {
      // last_wkt spans 13696 through 13719, and left follows at 13721.
      StringResource("string:last_wkt", "last_wkt", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13696, 24),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.left: StringResource by lazy {
      // Bytes 13721 through 13740, then license_count at 13742.
      StringResource("string:left", "left", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13721, 20),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.license_count: StringResource by lazy {
      // license_count spans 13742 through 13782, and limit follows at 13784.
      StringResource("string:license_count", "license_count", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13742, 41),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.limit: StringResource by lazy {
      // Bytes 13784 through 13804, then live2 at 13806.
      StringResource("string:limit", "limit", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13784, 21),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.live2: StringResource by lazy {
      // live2 spans 13806 through 13826, and live_line_error follows at 13828.
      StringResource("string:live2", "live2", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13806, 21),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.live_line_error: StringResource by lazy {
      // Bytes 13828 through 13870. live_line is declared after this entry and stored after it, at
      // 13872.
      StringResource("string:live_line_error", "live_line_error", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13828, 43),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.live_line: StringResource by lazy {
      // live_line spans 13872 through 13900, and live follows at 13902.
      StringResource("string:live_line", "live_line", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13872, 29),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.live: StringResource by lazy {
      // Bytes 13902 through 13929.
      StringResource("string:live", "live", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13902, 28),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.lk: StringResource by lazy {
      StringResource("string:lk", "lk", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13931, 14),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.log_out: StringResource by lazy {
      // log_out begins at 13998, well past the 13944 where the range declared just above it ends.
      // Adjacency can only be trusted where the plus-one rule holds. log_out spans 13998 through
      // 14024.
      StringResource("string:log_out", "log_out", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13998, 27),
      ))
    }

@ExperimentalResourceApi
@InternalResourceApi
internal val Res.string.l: StringResource by lazy {
      StringResource("string:l", "l", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14298, 13),
      ))
    }
