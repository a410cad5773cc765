/*
 * Declares lazily built StringResource handles on Res.string, each naming one string by its key
 * and pointing at a region of the shared strings.commonMain.cvr file. Every property has the same
 * shape: an id made of "string:" plus the key, the bare key, and a set holding a single
 * ResourceItem with an empty qualifier set, the file path, a byte offset and a byte size. Nothing
 * is read from the file here. The lazy delegate only builds the handle on first access, and the
 * resources library later uses the path, offset and size to fetch the text when the handle is
 * resolved. Declarations run in key order while offsets do not, so a property's place in this list
 * says nothing about where its bytes sit in the file.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The opt-in is required because the StringResource and ResourceItem constructors used below
 * belong to the library's internal resource API, and without it this code does not compile. The
 * internal modifier limits each handle to this module.
 */
@OptIn(InternalResourceApi::class) internal val Res.string.log_out_message:
    StringResource by lazy {
      // The id is the key with a "string:" prefix, and the second argument is the bare key. Both
      // match the property name in every declaration here, so renaming a key means changing all
      // three together. Offset 13946 and size 51 select the bytes from 13946 up to, but not
      // including, 13997.
      StringResource("string:log_out_message", "log_out_message", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 13946, 51)
      ))
    }

/**
 * The lazy block runs once, on the first read of Res.string.login, and every later read returns
 * that same StringResource. Kotlin's default lazy mode synchronizes this first build, so
 * concurrent first reads still produce a single instance.
 */
@OptIn(InternalResourceApi::class) internal val Res.string.login: StringResource by
    lazy {
      // Here 14125 plus 21 gives 14146, one below the offset 14147 used by logout_success. Growing
      // this size without moving that neighbour would make the two regions overlap.
      StringResource("string:login", "login", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14125, 21)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.login_count: StringResource
    by lazy {
      // Here 14026 plus 43 gives 14069, one below login_wait's offset of 14070. Each neighbouring
      // pair in this file shows the same one-byte step between the end of one region and the start
      // of the next.
      StringResource("string:login_count", "login_count", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14026, 43)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.login_wait: StringResource
    by lazy {
      // Here 14070 plus 54 gives 14124, one below the offset 14125 of login, which is declared
      // above this property. So login_count, login_wait and login follow each other in the file in
      // an order different from this list.
      StringResource("string:login_wait", "login_wait", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14070, 54)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.logout: StringResource by
    lazy {
      // Here 14190 plus 26 gives 14216, one below lowest_defended at 14217. Logout_success,
      // declared after this, sits before it in the file: 14147 plus 42 gives 14189.
      StringResource("string:logout", "logout", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14190, 26)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.logout_success:
    StringResource by lazy {
      // Only one ResourceItem is given, and its qualifier set is empty. Resolution therefore has a
      // single candidate, and every locale and configuration reads the same bytes.
      StringResource("string:logout_success", "logout_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14147, 42)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.lowest_defended: StringResource
    by lazy {
      StringResource("string:lowest_defended", "lowest_defended", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14217, 43)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.lowest_total: StringResource
    by lazy {
      // Here 14261 plus 36 gives 14297, but the next offset used in this list is 14312, for
      // man_of_the_match. The bytes in between belong to no handle declared here.
      StringResource("string:lowest_total", "lowest_total", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14261, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.m: StringResource by
    lazy {
      // The key is used as it stands, with the id "string:m". Although it is declared before
      // man_of_the_match, its region at 15434 lies after mute's: 15413 plus 20 gives 15433.
      StringResource("string:m", "m", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15434, 13)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.man_of_the_match:
    StringResource by lazy {
      // Here 14312 plus 48 gives 14360, one below manual_entry's offset of 14361.
      StringResource("string:man_of_the_match", "man_of_the_match", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14312, 48)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.manual: StringResource by
    lazy {
      // Manual_entry precedes this region in the file although it is declared after it: 14361 plus
      // 36 gives 14397, and this one starts at 14398.
      StringResource("string:manual", "manual", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14398, 22)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.manual_entry:
    StringResource by lazy {
      StringResource("string:manual_entry", "manual_entry", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14361, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match: StringResource by
    lazy {
      // Offset 15315 lies past match_type's region, because 15280 plus 34 gives 15314. So the bare
      // key match sits after its underscored variants in the file, while it is declared ahead of
      // them.
      StringResource("string:match", "match", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15315, 21)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_commission:
    StringResource by lazy {
      // Here 14421 plus 48 gives 14469, one below match_deleted_success at 14470.
      StringResource("string:match_commission", "match_commission", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14421, 48)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_deleted_success:
    StringResource by lazy {
      // Here 14470 plus 65 gives 14535, one below match_details at 14536. Only the offset and size
      // tie this handle to its bytes, so both must stay in step with the contents of
      // strings.commonMain.cvr.
      StringResource("string:match_deleted_success", "match_deleted_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14470, 65)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_details:
    StringResource by lazy {
      // Here 14536 plus 41 gives 14577, one below match_entry_detail at 14578, which is declared
      // after match_entry.
      StringResource("string:match_details", "match_details", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14536, 41)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_entry: StringResource
    by lazy {
      // Match_entry_detail comes first in the file: 14578 plus 50 gives 14628, and this region
      // starts at 14629 and ends before 14664.
      StringResource("string:match_entry", "match_entry", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14629, 35)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_entry_detail:
    StringResource by lazy {
      StringResource("string:match_entry_detail", "match_entry_detail", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14578, 50)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_history:
    StringResource by lazy {
      // Here 14665 plus 41 gives 14706, one below match_list at 14707. Match_list, in turn, gives
      // 14707 plus 34, which is 14741.
      StringResource("string:match_history", "match_history", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14665, 41)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_list: StringResource
    by lazy {
      StringResource("string:match_list", "match_list", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14707, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_loss_commission:
    StringResource by lazy {
      // Here 14742 plus 57 gives 14799, one below match_no at 14800. Match_no then gives 14800
      // plus 28, which is 14828, one below the first match_record entry.
      StringResource("string:match_loss_commission", "match_loss_commission", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14742, 57)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_no: StringResource
    by lazy {
      StringResource("string:match_no", "match_no", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14800, 28)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_record_insert_msg_alert_failure:
    StringResource by lazy {
      // The four match_record alert entries sit back to back. 14829 plus 117 gives 14946, 14947
      // plus 81 gives 15028, 15029 plus 133 gives 15162, and 15163 plus 81 gives 15244. Each sum
      // is one below the next offset.
      StringResource("string:match_record_insert_msg_alert_failure", "match_record_insert_msg_alert_failure", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14829, 117)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_record_insert_msg_alert_success:
    StringResource by lazy {
      StringResource("string:match_record_insert_msg_alert_success", "match_record_insert_msg_alert_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 14947, 81)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_record_update_msg_alert_failure:
    StringResource by lazy {
      // Size 133 is the largest in this list and is shared only with
      // party_record_update_msg_alert_failure.
      StringResource("string:match_record_update_msg_alert_failure", "match_record_update_msg_alert_failure", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15029, 133)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_record_update_msg_alert_success:
    StringResource by lazy {
      StringResource("string:match_record_update_msg_alert_success", "match_record_update_msg_alert_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15163, 81)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_soda: StringResource
    by lazy {
      // Here 15245 plus 34 gives 15279, one below match_type at 15280.
      StringResource("string:match_soda", "match_soda", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15245, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.match_type: StringResource
    by lazy {
      StringResource("string:match_type", "match_type", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15280, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.max: StringResource by
    lazy {
      // Max and min both have size 15. Here 15337 plus 15 gives 15352, one below min's offset of
      // 15353.
      StringResource("string:max", "max", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15337, 15)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.min: StringResource by
    lazy {
      // Here 15353 plus 15 gives 15368, one below modify at 15369.
      StringResource("string:min", "min", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15353, 15)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.modify: StringResource by
    lazy {
      // Modify, more and mute form a chain: 15369 plus 22 gives 15391, 15392 plus 20 gives 15412,
      // and 15413 plus 20 gives 15433.
      StringResource("string:modify", "modify", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15369, 22)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.more: StringResource by
    lazy {
      StringResource("string:more", "more", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15392, 20)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.mute: StringResource by
    lazy {
      StringResource("string:mute", "mute", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15413, 20)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.n: StringResource by lazy {
      // Offset 16595 follows nr's region, because 16580 plus 14 gives 16594. So this key lies well
      // past name's region, although name is declared next.
      StringResource("string:n", "n", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16595, 13)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.name: StringResource by
    lazy {
      // Offset 15448 follows m's region, because 15434 plus 13 gives 15447.
      StringResource("string:name", "name", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15448, 20)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.native_ad_id: StringResource
    by lazy {
      // Native_ad_id_test, declared after this, comes first in the file: 15469 plus 77 gives
      // 15546, one below this offset of 15547.
      StringResource("string:native_ad_id", "native_ad_id", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15547, 72)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.native_ad_id_test:
    StringResource by lazy {
      // This region ends at 15469 plus 77, which is 15546.
      StringResource("string:native_ad_id_test", "native_ad_id_test", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15469, 77)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.nav_shortcut:
    StringResource by lazy {
      // Here 15620 plus 48 gives 15668, one below new_device_id_android at 15669.
      StringResource("string:nav_shortcut", "nav_shortcut", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15620, 48)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.new_device_id: StringResource
    by lazy {
      // The android-suffixed key comes first in the file: 15669 plus 57 gives 15726, and this
      // region starts at 15727.
      StringResource("string:new_device_id", "new_device_id", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15727, 41)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.new_device_id_android:
    StringResource by lazy {
      StringResource("string:new_device_id_android", "new_device_id_android", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15669, 57)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.next: StringResource by
    lazy {
      // Here 15769 plus 20 gives 15789, one below no_content_found at 15790.
      StringResource("string:next", "next", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15769, 20)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no: StringResource by lazy {
      // Offset 16549 follows notification's region, because 16512 plus 36 gives 16548. So the
      // short key no sits after every no_ and notification entry in the file.
      StringResource("string:no", "no", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16549, 14)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_content_found:
    StringResource by lazy {
      // Size 100 is among the larger values here: 15790 plus 100 gives 15890, one below
      // no_data_found_hawala_party at 15891.
      StringResource("string:no_content_found", "no_content_found", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15790, 100)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_data_found: StringResource
    by lazy {
      // The hawala_party variant comes first in the file: 15891 plus 78 gives 15969, and this
      // region starts at 15970.
      StringResource("string:no_data_found", "no_data_found", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15970, 41)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_data_found_hawala_party:
    StringResource by lazy {
      StringResource("string:no_data_found_hawala_party", "no_data_found_hawala_party", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 15891, 78)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_data_match:
    StringResource by lazy {
      // Here 16012 plus 61 gives 16073, one below no_data_upcoming_match at 16074.
      StringResource("string:no_data_match", "no_data_match", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16012, 61)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_data_upcoming_match:
    StringResource by lazy {
      // Here 16074 plus 82 gives 16156, one below no_group_point_tables_found at 16157.
      StringResource("string:no_data_upcoming_match", "no_data_upcoming_match", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16074, 82)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_group_point_tables_found:
    StringResource by lazy {
      // Here 16157 plus 71 gives 16228, one below no_history_session at 16229.
      StringResource("string:no_group_point_tables_found", "no_group_point_tables_found", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16157, 71)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_history_session:
    StringResource by lazy {
      // Here 16229 plus 50 gives 16279, one below no_information_available at 16280.
      StringResource("string:no_history_session", "no_history_session", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16229, 50)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_information_available:
    StringResource by lazy {
      // Here 16280 plus 72 gives 16352, one below no_point_tables_found at 16353.
      StringResource("string:no_information_available", "no_information_available", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16280, 72)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_point_tables_found:
    StringResource by lazy {
      // Here 16353 plus 57 gives 16410, one below no_series_found at 16411.
      StringResource("string:no_point_tables_found", "no_point_tables_found", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16353, 57)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.no_series_found:
    StringResource by lazy {
      // Here 16411 plus 43 gives 16454, one below notification_message at 16455.
      StringResource("string:no_series_found", "no_series_found", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16411, 43)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.notification:
    StringResource by lazy {
      // Notification_message precedes this region in the file: 16455 plus 56 gives 16511, one
      // below this offset of 16512.
      StringResource("string:notification", "notification", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16512, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.notification_message:
    StringResource by lazy {
      StringResource("string:notification_message", "notification_message", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16455, 56)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.nr: StringResource by
    lazy {
      // Nrr comes first in the file: 16564 plus 15 gives 16579, and this region starts at 16580.
      // Nrr itself follows no, because 16549 plus 14 gives 16563.
      StringResource("string:nr", "nr", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16580, 14)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.nrr: StringResource by
    lazy {
      StringResource("string:nrr", "nrr", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16564, 15)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.o: StringResource by lazy {
      // Offset 17036 follows over's region, because 17015 plus 20 gives 17035.
      StringResource("string:o", "o", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17036, 13)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.odi_t_commission:
    StringResource by lazy {
      // Offset 16609 follows n's region, because 16595 plus 13 gives 16608. Here 16609 plus 52
      // gives 16661, one below odi_t_twenty at 16662.
      StringResource("string:odi_t_commission", "odi_t_commission", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16609, 52)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.odi_t_twenty: StringResource
    by lazy {
      // Here 16662 plus 32 gives 16694, one below ok at 16695.
      StringResource("string:odi_t_twenty", "odi_t_twenty", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16662, 32)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.ok: StringResource by
    lazy {
      // Here 16695 plus 14 gives 16709, one below ongoing at 16710.
      StringResource("string:ok", "ok", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16695, 14)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.ongoing: StringResource by
    lazy {
      StringResource("string:ongoing", "ongoing", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16710, 31)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.only_ten_day_data:
    StringResource by lazy {
      // Here 16742 plus 69 gives 16811, one below open at 16812.
      StringResource("string:only_ten_day_data", "only_ten_day_data", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16742, 69)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.open: StringResource by
    lazy {
      // Open, optional and other_info form a chain: 16812 plus 20 gives 16832, 16833 plus 28 gives
      // 16861, and 16862 plus 34 gives 16896.
      StringResource("string:open", "open", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16812, 20)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.optional: StringResource by
    lazy {
      StringResource("string:optional", "optional", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16833, 28)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.other_info: StringResource
    by lazy {
      StringResource("string:other_info", "other_info", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16862, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.otp_verify: StringResource
    by lazy {
      // Here 16897 plus 34 gives 16931, one below otp_wait at 16932.
      StringResource("string:otp_verify", "otp_verify", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16897, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.otp_wait: StringResource
    by lazy {
      // Here 16932 plus 56 gives 16988, one below over_ at 16989.
      StringResource("string:otp_wait", "otp_wait", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16932, 56)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.over: StringResource by
    lazy {
      // Over_ comes first in the file although it is declared after this: 16989 plus 25 gives
      // 17014, and this region starts at 17015.
      StringResource("string:over", "over", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17015, 20)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.over_: StringResource by
    lazy {
      StringResource("string:over_", "over_", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 16989, 25)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.p: StringResource by lazy {
      // Offset 19807 lies far past the last region ending in this list, playing_xi's 18674 plus
      // 34, which is 18708. No handle declared here covers the bytes between.
      StringResource("string:p", "p", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 19807, 13)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.p_ship_0_0: StringResource
    by lazy {
      // Offset 17050 follows o's region, because 17036 plus 13 gives 17049.
      StringResource("string:p_ship_0_0", "p_ship_0_0", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17050, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.paid_version: StringResource
    by lazy {
      // The true_or_false variant comes first in the file: 17085 plus 70 gives 17155, and this
      // region starts at 17156.
      StringResource("string:paid_version", "paid_version", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17156, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.paid_version_true_or_false:
    StringResource by lazy {
      StringResource("string:paid_version_true_or_false", "paid_version_true_or_false", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17085, 70)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.partner: StringResource by
    lazy {
      // Partnership precedes this region: 17193 plus 31 gives 17224, one below this offset of
      // 17225.
      StringResource("string:partner", "partner", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17225, 39)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.partnership: StringResource
    by lazy {
      StringResource("string:partnership", "partnership", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17193, 31)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party: StringResource by
    lazy {
      // Offset 18393 follows party_total_loss_commission, because 18321 plus 71 gives 18392. So
      // the bare key party sits after all the party_ variants in the file.
      StringResource("string:party", "party", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18393, 21)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_already_exist:
    StringResource by lazy {
      // Offset 17265 follows partner's region, because 17225 plus 39 gives 17264.
      StringResource("string:party_already_exist", "party_already_exist", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17265, 95)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_code: StringResource
    by lazy {
      // Party_code_exits comes first in the file: 17361 plus 92 gives 17453, and this region
      // starts at 17454.
      StringResource("string:party_code", "party_code", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17454, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_code_exits:
    StringResource by lazy {
      StringResource("string:party_code_exits", "party_code_exits", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17361, 92)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_deleted_success:
    StringResource by lazy {
      // Offset 17489 follows party_code's region, because 17454 plus 34 gives 17488.
      StringResource("string:party_deleted_success", "party_deleted_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17489, 65)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_detail: StringResource
    by lazy {
      // Party_detail, party_info, party_ledger, party_list and party_name run back to back. Their
      // regions end at 17591, 17626, 17663, 17698 and 17733, each one below the next offset.
      StringResource("string:party_detail", "party_detail", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17555, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_info: StringResource
    by lazy {
      StringResource("string:party_info", "party_info", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17592, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_ledger: StringResource
    by lazy {
      StringResource("string:party_ledger", "party_ledger", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17627, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_list: StringResource
    by lazy {
      StringResource("string:party_list", "party_list", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17664, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_name: StringResource
    by lazy {
      StringResource("string:party_name", "party_name", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17699, 34)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_not_found:
    StringResource by lazy {
      // Here 17734 plus 71 gives 17805, one below the first party_record entry at 17806.
      StringResource("string:party_not_found", "party_not_found", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17734, 71)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_record_insert_msg_alert_failure:
    StringResource by lazy {
      // These sizes repeat the match_record set, 117, 81, 133 and 81. 17806 plus 117 gives 17923,
      // 17924 plus 81 gives 18005, 18006 plus 133 gives 18139, and 18140 plus 81 gives 18221.
      StringResource("string:party_record_insert_msg_alert_failure", "party_record_insert_msg_alert_failure", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17806, 117)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_record_insert_msg_alert_success:
    StringResource by lazy {
      StringResource("string:party_record_insert_msg_alert_success", "party_record_insert_msg_alert_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 17924, 81)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_record_update_msg_alert_failure:
    StringResource by lazy {
      StringResource("string:party_record_update_msg_alert_failure", "party_record_update_msg_alert_failure", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18006, 133)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_record_update_msg_alert_success:
    StringResource by lazy {
      StringResource("string:party_record_update_msg_alert_success", "party_record_update_msg_alert_success", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18140, 81)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_s_hisab: StringResource
    by lazy {
      // Here 18222 plus 41 gives 18263, one below party_selection_type at 18264.
      StringResource("string:party_s_hisab", "party_s_hisab", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18222, 41)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_selection_type:
    StringResource by lazy {
      // Here 18264 plus 56 gives 18320, one below party_total_loss_commission at 18321.
      StringResource("string:party_selection_type", "party_selection_type", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18264, 56)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.party_total_loss_commission:
    StringResource by lazy {
      StringResource("string:party_total_loss_commission", "party_total_loss_commission", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18321, 71)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.patti: StringResource by
    lazy {
      // Offset 18415 follows party's region, because 18393 plus 21 gives 18414.
      StringResource("string:patti", "patti", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18415, 21)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.pdf_matchList: StringResource
    by lazy {
      // Here 18437 plus 85 gives 18522, one below phone_number at 18523. The key keeps its mixed
      // case in the property name, the id and the key argument alike.
      StringResource("string:pdf_matchList", "pdf_matchList", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18437, 85)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.phone_number: StringResource
    by lazy {
      StringResource("string:phone_number", "phone_number", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18523, 36)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.plan_duration: StringResource
    by lazy {
      // Here 18560 plus 41 gives 18601, one below player_list at 18602. Phone_number before it
      // gives 18523 plus 36, which is 18559.
      StringResource("string:plan_duration", "plan_duration", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18560, 41)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.player_list: StringResource
    by lazy {
      // Here 18602 plus 35 gives 18637, one below player_name at 18638.
      StringResource("string:player_list", "player_list", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18602, 35)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.player_name: StringResource
    by lazy {
      StringResource("string:player_name", "player_name", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18638, 35)
      ))
    }

@OptIn(InternalResourceApi::class) internal val Res.string.playing_xi: StringResource
    by lazy {
      // Here 18674 plus 34 gives 18708. That is the highest end among these handles apart from p's
      // region, which starts at 19807.
      StringResource("string:playing_xi", "playing_xi", setOf(
        ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 18674, 34)
      ))
    }
