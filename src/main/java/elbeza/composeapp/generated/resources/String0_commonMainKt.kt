/*
 * Maps string keys to byte ranges inside one shared strings.commonMain.cvr file, so the Compose
 * resources runtime can load each text when asked. Each private create function builds a
 * StringResource whose id is the key prefixed with "string:". That StringResource holds a single
 * ResourceItem with no qualifiers, the file path, and an offset and size into that file. A lazy
 * holder per resource calls its create function on first read and keeps the result, and the
 * internal extension properties on Res.string read those holders, so callers get the same instance
 * on every access. The opt-in annotation lets the code call the StringResource and ResourceItem
 * constructors, which are marked with InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The key "_400000" starts with an underscore because a Kotlin identifier cannot begin with a
 * digit, and keys are spelled the same as the Res.string properties that expose them. Its slice
 * starts at 722 with size 23, so it covers 722 through 744, and the "_4s" slice opens at 746.
 */
private fun createFourHundredThousandResource(): StringResource  =
      StringResource(
            id = "string:_400000",
            key = "_400000",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 722, size = 23)),
        )

/**
 * Each neighbouring pair of slices shown here is one position apart: 746 plus 15 is 761, and
 * "_500_500_1000_1000" begins at 762. Checking that arithmetic is a quick way to spot an offset
 * that no longer lines up with its neighbours.
 */
private fun createFourSResource(): StringResource  =
      StringResource(
            id = "string:_4s",
            key = "_4s",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 746, size = 15)),
        )

/**
 * Offset and size are counted in the .cvr file, not in characters of this source. Changing the
 * stored text behind this key means changing size here and shifting the offset of each slice that
 * follows it, starting with "_5_28" at 821 (762 + 58 + 1).
 */
private fun createFiveHundredPairsResource(): StringResource  =
      StringResource(
            id = "string:_500_500_1000_1000",
            key = "_500_500_1000_1000",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 762, size = 58)),
        )

/**
 * In each function here, id is "string:" followed by the key: key "_5_28" gives id "string:_5_28".
 * Editing only one of the two would break that pattern for this entry alone.
 */
private fun createFiveTwentyEightResource(): StringResource  =
      StringResource(
            id = "string:_5_28",
            key = "_5_28",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 821, size = 21)),
        )

/**
 * Size 15 from offset 843 covers 843 through 857, and "_90" then begins at 859, keeping the
 * one-position gap.
 */
private fun createSixSResource(): StringResource  =
      StringResource(
            id = "string:_6s",
            key = "_6s",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 843, size = 15)),
        )

/**
 * Runs at most once: ninetyLazy calls it on the first read of Res.string._90 below and hands back
 * the stored StringResource after that.
 */
private fun createNinetyResource(): StringResource  =
      StringResource(
            id = "string:_90",
            key = "_90",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 859, size = 15)),
        )

/**
 * action_settings starts at 875, directly after "_90" ends, and add_game_session follows at 911
 * (875 + 35 + 1). Offsets, not the order of these functions, decide where each text sits in the
 * file.
 */
private fun createActionSettingsResource(): StringResource  =
      StringResource(
            id = "string:action_settings",
            key = "action_settings",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 875, size = 35)),
        )

/**
 * add is declared ahead of add_game, yet its slice lies later, at 1359, right after
 * add_third_party_info (1302 + 56 + 1 = 1359). When checking a neighbour, sort by offset, not by
 * source position.
 */
private fun createAddResource(): StringResource  =
      StringResource(
            id = "string:add",
            key = "add",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1359, size = 15)),
        )

/**
 * add_game_session covers 911 through 950 (911 + 40 = 951) and this slice starts at 952. In offset
 * order, add_game follows add_game_session and comes before add_match_soda at 981.
 */
private fun createAddGameResource(): StringResource  =
      StringResource(
            id = "string:add_game",
            key = "add_game",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 952, size = 28)),
        )

/**
 * The items set holds one ResourceItem with an empty qualifier set. No locale, theme or density
 * variant competes with it, so every lookup of this key resolves to the same slice at 911.
 */
private fun createAddGameSessionResource(): StringResource  =
      StringResource(
            id = "string:add_game_session",
            key = "add_game_session",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 911, size = 40)),
        )

/**
 * add_match and add_match_soda are distinct keys with their own slices: 1024 with size 29, and 981
 * with size 42. Editing one entry leaves the other's text untouched.
 */
private fun createAddMatchResource(): StringResource  =
      StringResource(
            id = "string:add_match",
            key = "add_match",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1024, size = 29)),
        )

/**
 * Offset 981 follows add_game, which covers 952 through 979 (952 + 28 = 980). This slice in turn
 * ends at 1022, one position before add_match.
 */
private fun createAddMatchSodaResource(): StringResource  =
      StringResource(
            id = "string:add_match_soda",
            key = "add_match_soda",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 981, size = 42)),
        )

/**
 * Size 42 from offset 1054 puts the last position at 1095, and add_new_party picks up at 1097.
 */
private fun createAddNewHawalaResource(): StringResource  =
      StringResource(
            id = "string:add_new_hawala",
            key = "add_new_hawala",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1054, size = 42)),
        )

/**
 * Read through Res.string.add_new_party below. The slice 1097 through 1137 is returned the same
 * for every locale because the item has no qualifiers.
 */
private fun createAddNewPartyResource(): StringResource  =
      StringResource(
            id = "string:add_new_party",
            key = "add_new_party",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1097, size = 41)),
        )

/**
 * Sits between add_new_party and add_party in offset order: 1097 + 41 + 1 = 1139 here, and 1139 +
 * 43 + 1 = 1183 for add_party.
 */
private fun createAddNewSessionResource(): StringResource  =
      StringResource(
            id = "string:add_new_session",
            key = "add_new_session",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1139, size = 43)),
        )

/**
 * add_party and add_new_party are separate keys, each with its own accessor below. Each accessor
 * reads its own holder, so the two never share a cached instance.
 */
private fun createAddPartyResource(): StringResource  =
      StringResource(
            id = "string:add_party",
            key = "add_party",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1183, size = 29)),
        )

/**
 * add_session at 1262 comes after add_session_soda at 1213 in the file, the reverse of their
 * declaration order here; 1213 + 48 + 1 gives this offset.
 */
private fun createAddSessionResource(): StringResource  =
      StringResource(
            id = "string:add_session",
            key = "add_session",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1262, size = 39)),
        )

/**
 * The soda variant has its own accessor below, Res.string.add_session_soda. It reads
 * addSessionSodaLazy, so this function is triggered only once.
 */
private fun createAddSessionSodaResource(): StringResource  =
      StringResource(
            id = "string:add_session_soda",
            key = "add_session_soda",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1213, size = 48)),
        )

/**
 * At 56, this is the longest of the add entries. Its slice covers 1302 through 1357, and add
 * begins at 1359.
 */
private fun createAddThirdPartyInfoResource(): StringResource  =
      StringResource(
            id = "string:add_third_party_info",
            key = "add_third_party_info",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1302, size = 56)),
        )

/**
 * ads at 1375 with size 15 covers 1375 through 1389, so alert_box_msg_delete_match_soda_partyWise
 * starts at 1391.
 */
private fun createAdsResource(): StringResource  =
      StringResource(
            id = "string:ads",
            key = "ads",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1375, size = 15)),
        )

/**
 * This is the largest slice shown, size 138 from 1593, covering positions up to 1730;
 * alert_box_title_delete follows at 1732. Its two longer-keyed relatives sit earlier in the file,
 * at 1391 and 1505.
 */
private fun createAlertBoxMsgDeleteMatchResource(): StringResource  =
      StringResource(
            id = "string:alert_box_msg_delete_match",
            key = "alert_box_msg_delete_match",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1593, size = 138)),
        )

/**
 * Sits between the partyWise entry (1391 + 113 + 1 = 1505) and the plain delete message (1505 + 87
 * + 1 = 1593). All three delete-message keys have accessors below, each reading its own holder.
 */
private fun createAlertBoxMsgDeleteMatchSodaResource(): StringResource  =
      StringResource(
            id = "string:alert_box_msg_delete_match_soda",
            key = "alert_box_msg_delete_match_soda",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1505, size = 87)),
        )

/**
 * The key keeps its mixed case, partyWise, because the accessor property below is spelled exactly
 * like the key. Changing the case in one place and not the other would leave them out of step.
 */
private fun createAlertBoxMsgDeleteMatchSodaPartyWiseResource(): StringResource  =
      StringResource(
            id = "string:alert_box_msg_delete_match_soda_partyWise",
            key = "alert_box_msg_delete_match_soda_partyWise",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1391, size = 113)),
        )

/**
 * Offset 1732 with size 54 covers positions up to 1785, and alert_box_title_party_delete takes
 * over at 1787.
 */
private fun createAlertBoxTitleDeleteResource(): StringResource  =
      StringResource(
            id = "string:alert_box_title_delete",
            key = "alert_box_title_delete",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1732, size = 54)),
        )

/**
 * Offset 1787 with size 60 covers positions up to 1846, and alert_box_title_recall is next at
 * 1848.
 */
private fun createAlertBoxTitlePartyDeleteResource(): StringResource  =
      StringResource(
            id = "string:alert_box_title_party_delete",
            key = "alert_box_title_party_delete",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1787, size = 60)),
        )

/**
 * Reached through Res.string.alert_box_title_recall. Once alertBoxTitleRecallLazy has run this
 * function, the same StringResource object is returned on every read.
 */
private fun createAlertBoxTitleRecallResource(): StringResource  =
      StringResource(
            id = "string:alert_box_title_recall",
            key = "alert_box_title_recall",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1848, size = 54)),
        )

/**
 * Slice 1903 through 1963, followed by alert_msg_invalid_party_select_report at 1965 (1903 + 61 +
 * 1).
 */
private fun createAlertInsertRunSessionSodaResource(): StringResource  =
      StringResource(
            id = "string:alert_insert_run_session_soda",
            key = "alert_insert_run_session_soda",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1903, size = 61)),
        )

/**
 * Size 89 starting at 1965 covers positions up to 2053, and alert_title_need_permission begins at
 * 2055.
 */
private fun createAlertMsgInvalidPartySelectReportResource(): StringResource  =
      StringResource(
            id = "string:alert_msg_invalid_party_select_report",
            key = "alert_msg_invalid_party_select_report",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 1965, size = 89)),
        )

/**
 * The two permission titles are adjacent in the file: this one at 2055 with size 59, and
 * alert_title_permission_settings at 2115 (2055 + 59 + 1).
 */
private fun createAlertTitleNeedPermissionResource(): StringResource  =
      StringResource(
            id = "string:alert_title_need_permission",
            key = "alert_title_need_permission",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2055, size = 59)),
        )

/**
 * Size 87 from 2115 covers positions up to 2201, with alert_valid_party_name_select next at 2203.
 */
private fun createAlertTitlePermissionSettingsResource(): StringResource  =
      StringResource(
            id = "string:alert_title_permission_settings",
            key = "alert_title_permission_settings",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2115, size = 87)),
        )

private fun createAlertValidPartyNameSelectResource(): StringResource  =
      StringResource(
            id = "string:alert_valid_party_name_select",
            key = "alert_valid_party_name_select",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2203, size = 77)),
        )

/**
 * The three history-deleted messages run back to back: match at 2281, record at 2375 (2281 + 93 +
 * 1) and session at 2462 (2375 + 86 + 1).
 */
private fun createAllMatchHistoryDeletedSuccessResource(): StringResource  =
      StringResource(
            id = "string:all_match_history_deleted_success",
            key = "all_match_history_deleted_success",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2281, size = 93)),
        )

/**
 * Slice 2375 through 2460. Its accessor below reads allRecordHistoryDeletedSuccessLazy, which runs
 * this function on the first read.
 */
private fun createAllRecordHistoryDeletedSuccessResource(): StringResource  =
      StringResource(
            id = "string:all_record_history_deleted_success",
            key = "all_record_history_deleted_success",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2375, size = 86)),
        )

/**
 * At 99, this is the longest of the three history messages. It covers positions up to 2560, and
 * amount_and_rate starts at 2562.
 */
private fun createAllSessionHistoryDeletedSuccessResource(): StringResource  =
      StringResource(
            id = "string:all_session_history_deleted_success",
            key = "all_session_history_deleted_success",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2462, size = 99)),
        )

/**
 * The key "amount" is a different key from "amount_" one function below, stored at 2687 against
 * 2663. amount_ covers positions up to 2685, just before this slice opens.
 */
private fun createAmountResource(): StringResource  =
      StringResource(
            id = "string:amount",
            key = "amount",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2687, size = 26)),
        )

/**
 * Function and holder use the word Trailing for the key "amount_", which differs from "amount"
 * only by the final underscore. The accessor Res.string.amount_ reads amountTrailingLazy, and the
 * id keeps the underscore as "string:amount_".
 */
private fun createAmountTrailingResource(): StringResource  =
      StringResource(
            id = "string:amount_",
            key = "amount_",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2663, size = 23)),
        )

/**
 * amount_and_rate opens the amount group in the file at 2562. amount_hint follows at 2606 (2562 +
 * 43 + 1), then amount_title at 2634, amount_ at 2663 and amount at 2687.
 */
private fun createAmountAndRateResource(): StringResource  =
      StringResource(
            id = "string:amount_and_rate",
            key = "amount_and_rate",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2562, size = 43)),
        )

private fun createAmountHintResource(): StringResource  =
      StringResource(
            id = "string:amount_hint",
            key = "amount_hint",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2606, size = 27)),
        )

/**
 * amount_title sits between amount_hint (2606 + 27 + 1 = 2634) and amount_ (2634 + 28 + 1 = 2663).
 */
private fun createAmountTitleResource(): StringResource  =
      StringResource(
            id = "string:amount_title",
            key = "amount_title",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2634, size = 28)),
        )

/**
 * android at 2809 comes after android_os_version and android_version in the file, though it is
 * declared before them here; 2765 + 43 + 1 gives 2809.
 */
private fun createAndroidResource(): StringResource  =
      StringResource(
            id = "string:android",
            key = "android",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2809, size = 27)),
        )

private fun createAndroidOsVersionResource(): StringResource  =
      StringResource(
            id = "string:android_os_version",
            key = "android_os_version",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2714, size = 50)),
        )

private fun createAndroidVersionResource(): StringResource  =
      StringResource(
            id = "string:android_version",
            key = "android_version",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2765, size = 43)),
        )

/**
 * app_name is exposed below as Res.string.app_name. Its slice covers 2837 through 2876, and
 * app_version follows at 2878.
 */
private fun createAppNameResource(): StringResource  =
      StringResource(
            id = "string:app_name",
            key = "app_name",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2837, size = 40)),
        )

/**
 * app_version and application_version are separate keys with separate slices: 2878 with size 35,
 * and 2914 with size 55. The accessor below reads only appVersionLazy.
 */
private fun createAppVersionResource(): StringResource  =
      StringResource(
            id = "string:app_version",
            key = "app_version",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2878, size = 35)),
        )

private fun createApplicationVersionResource(): StringResource  =
      StringResource(
            id = "string:application_version",
            key = "application_version",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2914, size = 55)),
        )

/**
 * The two innings entries are adjacent and of equal size, 43 each: 2970 here and 3014 for
 * avg_2nd_innings. After them, backup_and_restore begins at 3058.
 */
private fun createAvg1stInningsResource(): StringResource  =
      StringResource(
            id = "string:avg_1st_innings",
            key = "avg_1st_innings",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 2970, size = 43)),
        )

private fun createAvg2ndInningsResource(): StringResource  =
      StringResource(
            id = "string:avg_2nd_innings",
            key = "avg_2nd_innings",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3014, size = 43)),
        )

/**
 * Builds the entry for key "b", placed at 3829 between by_master (3775 + 53 + 1) and calculator at
 * 3843. At size 13, it is the smallest slice shown.
 */
private fun createBResource(): StringResource  =
      StringResource(
            id = "string:b",
            key = "b",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3829, size = 13)),
        )

/**
 * back at 3204 lies after backup_restore_off in the file (3109 + 94 + 1 = 3204), the reverse of
 * the order in which the two are declared here.
 */
private fun createBackResource(): StringResource  =
      StringResource(
            id = "string:back",
            key = "back",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3204, size = 20)),
        )

private fun createBackupAndRestoreResource(): StringResource  =
      StringResource(
            id = "string:backup_and_restore",
            key = "backup_and_restore",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3058, size = 50)),
        )

/**
 * Size 94 from 3109. Both backup keys have accessors below, each reading its own holder, so
 * building one never builds the other.
 */
private fun createBackupRestoreOffResource(): StringResource  =
      StringResource(
            id = "string:backup_restore_off",
            key = "backup_restore_off",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3109, size = 94)),
        )

private fun createBannerAdsResource(): StringResource  =
      StringResource(
            id = "string:banner_ads",
            key = "banner_ads",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3225, size = 38)),
        )

/**
 * batsman at 3300 follows batsman_emo (3264 + 35 + 1). The same layout holds for the bowler pair,
 * where bowler_emo at 3608 comes before bowler at 3643.
 */
private fun createBatsmanResource(): StringResource  =
      StringResource(
            id = "string:batsman",
            key = "batsman",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3300, size = 27)),
        )

private fun createBatsmanEmoResource(): StringResource  =
      StringResource(
            id = "string:batsman_emo",
            key = "batsman_emo",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3264, size = 35)),
        )

/**
 * batter and batsman are distinct keys, at 3328 with size 22 and at 3300 with size 27, and neither
 * entry refers to the other.
 */
private fun createBatterResource(): StringResource  =
      StringResource(
            id = "string:batter",
            key = "batter",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3328, size = 22)),
        )

private fun createBattingResource(): StringResource  =
      StringResource(
            id = "string:batting",
            key = "batting",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3351, size = 27)),
        )

/**
 * Key "bb" has size 14 at 3379, covering positions up to 3392, so bench_players can start at 3394.
 */
private fun createBbResource(): StringResource  =
      StringResource(
            id = "string:bb",
            key = "bb",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3379, size = 14)),
        )

private fun createBenchPlayersResource(): StringResource  =
      StringResource(
            id = "string:bench_players",
            key = "bench_players",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3394, size = 41)),
        )

private fun createBengaliResource(): StringResource  =
      StringResource(
            id = "string:bengali",
            key = "bengali",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3436, size = 35)),
        )

/**
 * bet_cal at 3517 follows bet_cal_full (3472 + 44 + 1) in the file, though it is declared first
 * here.
 */
private fun createBetCalResource(): StringResource  =
      StringResource(
            id = "string:bet_cal",
            key = "bet_cal",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3517, size = 27)),
        )

private fun createBetCalFullResource(): StringResource  =
      StringResource(
            id = "string:bet_cal_full",
            key = "bet_cal_full",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3472, size = 44)),
        )

/**
 * bhag, book and both each have size 20 and sit back to back at 3545, 3566 and 3587; each start is
 * the previous start plus 21.
 */
private fun createBhagResource(): StringResource  =
      StringResource(
            id = "string:bhag",
            key = "bhag",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3545, size = 20)),
        )

private fun createBookResource(): StringResource  =
      StringResource(
            id = "string:book",
            key = "book",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3566, size = 20)),
        )

private fun createBothResource(): StringResource  =
      StringResource(
            id = "string:both",
            key = "both",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3587, size = 20)),
        )

private fun createBowlerResource(): StringResource  =
      StringResource(
            id = "string:bowler",
            key = "bowler",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3643, size = 22)),
        )

private fun createBowlerEmoResource(): StringResource  =
      StringResource(
            id = "string:bowler_emo",
            key = "bowler_emo",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3608, size = 34)),
        )

/**
 * bowling at 3666 with size 27 covers positions up to 3692, and byMasterOnly follows at 3694.
 */
private fun createBowlingResource(): StringResource  =
      StringResource(
            id = "string:bowling",
            key = "bowling",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3666, size = 27)),
        )

/**
 * The key byMasterOnly is camel case while by_master uses underscores. Each has its own accessor
 * below, spelled exactly like its key, and the two point at different slices, 3694 and 3775.
 */
private fun createByMasterOnlyResource(): StringResource  =
      StringResource(
            id = "string:byMasterOnly",
            key = "byMasterOnly",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3694, size = 80)),
        )

private fun createByMasterResource(): StringResource  =
      StringResource(
            id = "string:by_master",
            key = "by_master",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3775, size = 53)),
        )

/**
 * calc at 3878 follows calculator (3843 + 34 + 1) in the file, even though it is declared first
 * here.
 */
private fun createCalcResource(): StringResource  =
      StringResource(
            id = "string:calc",
            key = "calc",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3878, size = 24)),
        )

private fun createCalculatorResource(): StringResource  =
      StringResource(
            id = "string:calculator",
            key = "calculator",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3843, size = 34)),
        )

/**
 * At size 130, second only to alert_box_msg_delete_match. It spans 3903 through 4032, and cancel
 * begins at 4034.
 */
private fun createCanNotDeletePartyRecordExistsResource(): StringResource  =
      StringResource(
            id = "string:can_not_delete_party_record_exists",
            key = "can_not_delete_party_record_exists",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 3903, size = 130)),
        )

/**
 * cancel has an accessor below. The slice 4034 through 4055 is read for any locale, since no
 * qualifier is attached.
 */
private fun createCancelResource(): StringResource  =
      StringResource(
            id = "string:cancel",
            key = "cancel",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 4034, size = 22)),
        )

/**
 * capital_no has the highest offset among the slices shown, starting at 4057 with size 22 and
 * covering positions up to 4078.
 */
private fun createCapitalNoResource(): StringResource  =
      StringResource(
            id = "string:capital_no",
            key = "capital_no",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 4057, size = 22)),
        )

/**
 * Bng has the lowest offset here, 10. The key keeps its capital letter, and its accessor
 * Res.string.Bng below is spelled with the same case.
 */
private fun createBngResource(): StringResource  =
      StringResource(
            id = "string:Bng",
            key = "Bng",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 10, size = 31)),
        )

/**
 * Kan at 78 follows Kannada (42 + 35 + 1) in the file, so the longer key is stored first.
 */
private fun createKanResource(): StringResource  =
      StringResource(
            id = "string:Kan",
            key = "Kan",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 78, size = 27)),
        )

private fun createKannadaResource(): StringResource  =
      StringResource(
            id = "string:Kannada",
            key = "Kannada",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 42, size = 35)),
        )

/**
 * Lagai, at 106 with size 21, sits between Kan (78 + 27 + 1) and Malayalam at 128. It is one of
 * the capitalised keys exposed by an accessor below.
 */
private fun createLagaiResource(): StringResource  =
      StringResource(
            id = "string:Lagai",
            key = "Lagai",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 106, size = 21)),
        )

/**
 * Mal at 170 = 128 + 41 + 1, right after Malayalam, the same order as Kannada and Kan.
 */
private fun createMalResource(): StringResource  =
      StringResource(
            id = "string:Mal",
            key = "Mal",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 170, size = 23)),
        )

private fun createMalayalamResource(): StringResource  =
      StringResource(
            id = "string:Malayalam",
            key = "Malayalam",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 128, size = 41)),
        )

/**
 * Ta follows Tamil at 194 + 33 + 1 = 228.
 */
private fun createTaResource(): StringResource  =
      StringResource(
            id = "string:Ta",
            key = "Ta",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 228, size = 22)),
        )

private fun createTamilResource(): StringResource  =
      StringResource(
            id = "string:Tamil",
            key = "Tamil",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 194, size = 33)),
        )

/**
 * Tel covers 290 through 316, and the digit-led keys begin with "_000" at 318.
 */
private fun createTelResource(): StringResource  =
      StringResource(
            id = "string:Tel",
            key = "Tel",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 290, size = 27)),
        )

private fun createTeluguResource(): StringResource  =
      StringResource(
            id = "string:Telugu",
            key = "Telugu",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 251, size = 38)),
        )

/**
 * Key "_0" has size 14 at 586. It sits between "_0_9" (569 + 16 + 1) and "_110" at 601.
 */
private fun createZeroResource(): StringResource  =
      StringResource(
            id = "string:_0",
            key = "_0",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 586, size = 14)),
        )

/**
 * Key "_00" and key "_000" look alike but have separate slices, 401 and 318, as well as separate
 * holders and separate accessors. Mixing up the holder names would return the wrong text without
 * any type error.
 */
private fun createZeroZeroResource(): StringResource  =
      StringResource(
            id = "string:_00",
            key = "_00",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 401, size = 15)),
        )

private fun createZeroZeroZeroResource(): StringResource  =
      StringResource(
            id = "string:_000",
            key = "_000",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 318, size = 16)),
        )

/**
 * This function only records where the "_00_00pm" text sits: offset 335 with size 28, right after
 * "_000" ends.
 */
private fun createZeroZeroPmResource(): StringResource  =
      StringResource(
            id = "string:_00_00pm",
            key = "_00_00pm",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 335, size = 28)),
        )

/**
 * Offset 364 = 335 + 28 + 1, following "_00_00pm"; "_00" comes next at 401.
 */
private fun createZeroZeroMayZeroZeroZeroZeroResource(): StringResource  =
      StringResource(
            id = "string:_00_may_0000",
            key = "_00_may_0000",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 364, size = 36)),
        )

/**
 * Key "_0_0" at 474 follows "_0_0_score_default" (443 + 30 + 1). Its accessor below is
 * Res.string._0_0.
 */
private fun createZeroAndZeroResource(): StringResource  =
      StringResource(
            id = "string:_0_0",
            key = "_0_0",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 474, size = 16)),
        )

/**
 * The "_0_0_over" and "_0_0_score_default" keys extend "_0_0" but are independent entries. Only
 * the key string, not a shared prefix, ties a resource to its slice.
 */
private fun createZeroAndZeroOverResource(): StringResource  =
      StringResource(
            id = "string:_0_0_over",
            key = "_0_0_over",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 417, size = 25)),
        )

private fun createZeroAndZeroScoreDefaultResource(): StringResource  =
      StringResource(
            id = "string:_0_0_score_default",
            key = "_0_0_score_default",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 443, size = 30)),
        )

/**
 * The function name shortens the key, but the id and key carry it in full. The function name is
 * only a handle for the holder; the id and key strings are what the StringResource carries.
 */
private fun createZeroFiveFiveHundredOneThousandResource(): StringResource  =
      StringResource(
            id = "string:_0_5_500_1_1000_10_10_000",
            key = "_0_5_500_1_1000_10_10_000",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 491, size = 77)),
        )

private fun createZeroAndNineResource(): StringResource  =
      StringResource(
            id = "string:_0_9",
            key = "_0_9",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 569, size = 16)),
        )

/**
 * Key "_110" at 601 is exposed below as Res.string._110.
 */
private fun createOneOneZeroResource(): StringResource  =
      StringResource(
            id = "string:_110",
            key = "_110",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 601, size = 16)),
        )

private fun createOneAndZeroResource(): StringResource  =
      StringResource(
            id = "string:_1_0",
            key = "_1_0",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 656, size = 16)),
        )

/**
 * Size 37 from 618 covers positions up to 654, and "_1_0" starts at 656.
 */
private fun createOneAndGroupedZerosResource(): StringResource  =
      StringResource(
            id = "string:_1_00_000_000",
            key = "_1_00_000_000",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 618, size = 37)),
        )

/**
 * Key "_256" is at 673 with size 16, following "_1_0" (656 + 16 + 1).
 */
private fun createTwoFiftySixResource(): StringResource  =
      StringResource(
            id = "string:_256",
            key = "_256",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 673, size = 16)),
        )

/**
 * Key "_3" at 707 comes after "_3_5" at 690 in the file (690 + 16 + 1), and "_400000" then starts
 * at 722 (707 + 14 + 1).
 */
private fun createThreeResource(): StringResource  =
      StringResource(
            id = "string:_3",
            key = "_3",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 707, size = 14)),
        )

private fun createThreeAndFiveResource(): StringResource  =
      StringResource(
            id = "string:_3_5",
            key = "_3_5",
            items = setOf(ResourceItem(qualifiers = setOf(), path = "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", offset = 690, size = 16)),
        )

// Each resource is built once, on first access.
private val bngLazy = lazy(::createBngResource)
/**
 * lazy with no mode argument uses synchronized initialization. Concurrent first reads of this
 * holder therefore run createKanResource once and share one result.
 */
private val kanLazy = lazy(::createKanResource)
private val kannadaLazy = lazy(::createKannadaResource)
/**
 * Backs Res.string.Lagai. Until that property is read, createLagaiResource has not run and no
 * StringResource for the key exists.
 */
private val lagaiLazy = lazy(::createLagaiResource)
private val malLazy = lazy(::createMalResource)
private val malayalamLazy = lazy(::createMalayalamResource)
private val taLazy = lazy(::createTaResource)
private val tamilLazy = lazy(::createTamilResource)
private val telLazy = lazy(::createTelResource)
private val teluguLazy = lazy(::createTeluguResource)
/**
 * A function reference, not a call, is passed to lazy, so loading these declarations builds none
 * of the resources.
 */
private val zeroLazy = lazy(::createZeroResource)
/**
 * zeroZeroLazy and zeroZeroZeroLazy are easy to confuse. Res.string._000 reads zeroZeroZeroLazy;
 * pointing it at zeroZeroLazy would compile but return the "_00" entry.
 */
private val zeroZeroLazy = lazy(::createZeroZeroResource)
private val zeroZeroZeroLazy = lazy(::createZeroZeroZeroResource)
private val zeroZeroPmLazy = lazy(::createZeroZeroPmResource)
private val zeroZeroMayZeroZeroZeroZeroLazy = lazy(::createZeroZeroMayZeroZeroZeroZeroResource)
/**
 * Backs Res.string._0_0. If its create function threw, the synchronized lazy would keep no value
 * and the next read would try again.
 */
private val zeroAndZeroLazy = lazy(::createZeroAndZeroResource)
private val zeroAndZeroOverLazy = lazy(::createZeroAndZeroOverResource)
private val zeroAndZeroScoreDefaultLazy = lazy(::createZeroAndZeroScoreDefaultResource)
private val zeroFiveFiveHundredOneThousandLazy = lazy(::createZeroFiveFiveHundredOneThousandResource)
private val zeroAndNineLazy = lazy(::createZeroAndNineResource)
/**
 * Backs Res.string._110, the entry stored under key "_110" at offset 601.
 */
private val oneOneZeroLazy = lazy(::createOneOneZeroResource)
private val oneAndZeroLazy = lazy(::createOneAndZeroResource)
private val oneAndGroupedZerosLazy = lazy(::createOneAndGroupedZerosResource)
private val twoFiftySixLazy = lazy(::createTwoFiftySixResource)
private val threeLazy = lazy(::createThreeResource)
private val threeAndFiveLazy = lazy(::createThreeAndFiveResource)
/**
 * The holders are independent: reading one never triggers another, so the order of these
 * declarations has no effect on what gets built.
 */
private val fourHundredThousandLazy = lazy(::createFourHundredThousandResource)
private val fourSLazy = lazy(::createFourSResource)
private val fiveHundredPairsLazy = lazy(::createFiveHundredPairsResource)
private val fiveTwentyEightLazy = lazy(::createFiveTwentyEightResource)
private val sixSLazy = lazy(::createSixSResource)
/**
 * Backs Res.string._90. After the first read, the cached value is returned on every read.
 */
private val ninetyLazy = lazy(::createNinetyResource)
private val actionSettingsLazy = lazy(::createActionSettingsResource)
/**
 * Each holder is private and top-level. Code outside this file can reach the resources only
 * through the internal accessors.
 */
private val addLazy = lazy(::createAddResource)
private val addGameLazy = lazy(::createAddGameResource)
private val addGameSessionLazy = lazy(::createAddGameSessionResource)
private val addMatchLazy = lazy(::createAddMatchResource)
private val addMatchSodaLazy = lazy(::createAddMatchSodaResource)
private val addNewHawalaLazy = lazy(::createAddNewHawalaResource)
private val addNewPartyLazy = lazy(::createAddNewPartyResource)
private val addNewSessionLazy = lazy(::createAddNewSessionResource)
private val addPartyLazy = lazy(::createAddPartyResource)
private val addSessionLazy = lazy(::createAddSessionResource)
private val addSessionSodaLazy = lazy(::createAddSessionSodaResource)
private val addThirdPartyInfoLazy = lazy(::createAddThirdPartyInfoResource)
private val adsLazy = lazy(::createAdsResource)
private val alertBoxMsgDeleteMatchLazy = lazy(::createAlertBoxMsgDeleteMatchResource)
private val alertBoxMsgDeleteMatchSodaLazy = lazy(::createAlertBoxMsgDeleteMatchSodaResource)
private val alertBoxMsgDeleteMatchSodaPartyWiseLazy = lazy(::createAlertBoxMsgDeleteMatchSodaPartyWiseResource)
private val alertBoxTitleDeleteLazy = lazy(::createAlertBoxTitleDeleteResource)
private val alertBoxTitlePartyDeleteLazy = lazy(::createAlertBoxTitlePartyDeleteResource)
private val alertBoxTitleRecallLazy = lazy(::createAlertBoxTitleRecallResource)
private val alertInsertRunSessionSodaLazy = lazy(::createAlertInsertRunSessionSodaResource)
private val alertMsgInvalidPartySelectReportLazy = lazy(::createAlertMsgInvalidPartySelectReportResource)
private val alertTitleNeedPermissionLazy = lazy(::createAlertTitleNeedPermissionResource)
private val alertTitlePermissionSettingsLazy = lazy(::createAlertTitlePermissionSettingsResource)
private val alertValidPartyNameSelectLazy = lazy(::createAlertValidPartyNameSelectResource)
private val allMatchHistoryDeletedSuccessLazy = lazy(::createAllMatchHistoryDeletedSuccessResource)
private val allRecordHistoryDeletedSuccessLazy = lazy(::createAllRecordHistoryDeletedSuccessResource)
private val allSessionHistoryDeletedSuccessLazy = lazy(::createAllSessionHistoryDeletedSuccessResource)
/**
 * amountLazy backs Res.string.amount and amountTrailingLazy backs Res.string.amount_. Swapping the
 * two references in the accessors would still compile.
 */
private val amountLazy = lazy(::createAmountResource)
private val amountTrailingLazy = lazy(::createAmountTrailingResource)
private val amountAndRateLazy = lazy(::createAmountAndRateResource)
private val amountHintLazy = lazy(::createAmountHintResource)
private val amountTitleLazy = lazy(::createAmountTitleResource)
private val androidLazy = lazy(::createAndroidResource)
private val androidOsVersionLazy = lazy(::createAndroidOsVersionResource)
private val androidVersionLazy = lazy(::createAndroidVersionResource)
/**
 * appNameLazy backs Res.string.app_name, and the StringResource it holds carries the id
 * "string:app_name".
 */
private val appNameLazy = lazy(::createAppNameResource)
private val appVersionLazy = lazy(::createAppVersionResource)
private val applicationVersionLazy = lazy(::createApplicationVersionResource)
private val avg1stInningsLazy = lazy(::createAvg1stInningsResource)
private val avg2ndInningsLazy = lazy(::createAvg2ndInningsResource)
/**
 * Holder for key "b". Like each holder here, it runs its create function only on its first .value
 * read.
 */
private val bLazy = lazy(::createBResource)
private val backLazy = lazy(::createBackResource)
private val backupAndRestoreLazy = lazy(::createBackupAndRestoreResource)
private val backupRestoreOffLazy = lazy(::createBackupRestoreOffResource)
private val bannerAdsLazy = lazy(::createBannerAdsResource)
private val batsmanLazy = lazy(::createBatsmanResource)
private val batsmanEmoLazy = lazy(::createBatsmanEmoResource)
private val batterLazy = lazy(::createBatterResource)
private val battingLazy = lazy(::createBattingResource)
private val bbLazy = lazy(::createBbResource)
private val benchPlayersLazy = lazy(::createBenchPlayersResource)
private val bengaliLazy = lazy(::createBengaliResource)
private val betCalLazy = lazy(::createBetCalResource)
private val betCalFullLazy = lazy(::createBetCalFullResource)
private val bhagLazy = lazy(::createBhagResource)
private val bookLazy = lazy(::createBookResource)
private val bothLazy = lazy(::createBothResource)
private val bowlerLazy = lazy(::createBowlerResource)
private val bowlerEmoLazy = lazy(::createBowlerEmoResource)
private val bowlingLazy = lazy(::createBowlingResource)
private val byMasterOnlyLazy = lazy(::createByMasterOnlyResource)
/**
 * byMasterLazy holds the by_master entry and byMasterOnlyLazy holds the byMasterOnly entry. The
 * holder names drop the underscore, but the accessors below keep each key's exact spelling.
 */
private val byMasterLazy = lazy(::createByMasterResource)
private val calcLazy = lazy(::createCalcResource)
private val calculatorLazy = lazy(::createCalculatorResource)
private val canNotDeletePartyRecordExistsLazy = lazy(::createCanNotDeletePartyRecordExistsResource)
private val cancelLazy = lazy(::createCancelResource)
/**
 * Adding a key takes three matching pieces: a create function whose id is "string:" plus the key,
 * a lazy holder, and an accessor property reading that holder.
 */
private val capitalNoLazy = lazy(::createCapitalNoResource)

/**
 * Property names repeat the key exactly, with a leading underscore where the key begins with a
 * digit. The getter returns the holder's value, building it on the first read and reusing it after
 * that.
 */
internal val Res.string._000: StringResource
    get() = zeroZeroZeroLazy.value

/**
 * Res.string._0_0 must read zeroAndZeroLazy, the "_0_0" entry at 474; the similar "_00" entry
 * lives in zeroZeroLazy.
 */
internal val Res.string._0_0: StringResource
    get() = zeroAndZeroLazy.value

/**
 * Returns the "_110" entry held by oneOneZeroLazy.
 */
internal val Res.string._110: StringResource
    get() = oneOneZeroLazy.value

internal val Res.string._90: StringResource
    get() = ninetyLazy.value

/**
 * internal limits these accessors to the module. The type is StringResource, not String, so
 * callers still resolve the text through the resources API, which reads the slice named in the
 * item.
 */
internal val Res.string.add: StringResource
    get() = addLazy.value

internal val Res.string.add_game: StringResource
    get() = addGameLazy.value

/**
 * add_game and add_game_session are exposed separately, each through its own holder, so reading
 * one leaves the other unbuilt.
 */
internal val Res.string.add_game_session: StringResource
    get() = addGameSessionLazy.value

internal val Res.string.add_match_soda: StringResource
    get() = addMatchSodaLazy.value

internal val Res.string.add_new_hawala: StringResource
    get() = addNewHawalaLazy.value

internal val Res.string.add_new_party: StringResource
    get() = addNewPartyLazy.value

internal val Res.string.add_party: StringResource
    get() = addPartyLazy.value

internal val Res.string.add_session_soda: StringResource
    get() = addSessionSodaLazy.value

internal val Res.string.add_third_party_info: StringResource
    get() = addThirdPartyInfoLazy.value

/**
 * The three delete-match messages, plain, soda and soda partyWise, each map to their own holder.
 * The partyWise property keeps the key's camel-case tail.
 */
internal val Res.string.alert_box_msg_delete_match: StringResource
    get() = alertBoxMsgDeleteMatchLazy.value

internal val Res.string.alert_box_msg_delete_match_soda: StringResource
    get() = alertBoxMsgDeleteMatchSodaLazy.value

internal val Res.string.alert_box_msg_delete_match_soda_partyWise: StringResource
    get() = alertBoxMsgDeleteMatchSodaPartyWiseLazy.value

internal val Res.string.alert_box_title_delete: StringResource
    get() = alertBoxTitleDeleteLazy.value

internal val Res.string.alert_box_title_recall: StringResource
    get() = alertBoxTitleRecallLazy.value

internal val Res.string.all_record_history_deleted_success: StringResource
    get() = allRecordHistoryDeletedSuccessLazy.value

/**
 * The property name amount_ keeps the trailing underscore of its key. It reads amountTrailingLazy,
 * the entry at 2663, not the amount entry at 2687.
 */
internal val Res.string.amount_: StringResource
    get() = amountTrailingLazy.value

internal val Res.string.amount_and_rate: StringResource
    get() = amountAndRateLazy.value

internal val Res.string.amount_hint: StringResource
    get() = amountHintLazy.value

internal val Res.string.app_name: StringResource
    get() = appNameLazy.value

internal val Res.string.app_version: StringResource
    get() = appVersionLazy.value

/**
 * backup_and_restore and backup_restore_off resolve to different slices, at 3058 and 3109.
 */
internal val Res.string.backup_and_restore: StringResource
    get() = backupAndRestoreLazy.value

internal val Res.string.backup_restore_off: StringResource
    get() = backupRestoreOffLazy.value

/**
 * byMasterOnly keeps its camel-case key as the property name, unlike by_master below, which uses
 * underscores.
 */
internal val Res.string.byMasterOnly: StringResource
    get() = byMasterOnlyLazy.value

internal val Res.string.by_master: StringResource
    get() = byMasterLazy.value

/**
 * cancel reads cancelLazy. Like each getter here, it holds no state of its own and passes the read
 * on to the holder.
 */
internal val Res.string.cancel: StringResource
    get() = cancelLazy.value

/**
 * Bng keeps the capital B of its key. The getter reads bngLazy, whose slice starts at offset 10.
 */
internal val Res.string.Bng: StringResource
    get() = bngLazy.value

/**
 * Lagai reads lagaiLazy, the slice at 106 with size 21.
 */
internal val Res.string.Lagai: StringResource
    get() = lagaiLazy.value

/**
 * amount reads amountLazy, the key without the trailing underscore; its neighbour amount_ sits at
 * 2663.
 */
internal val Res.string.amount: StringResource
    get() = amountLazy.value
