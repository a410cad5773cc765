@file:OptIn(InternalResourceApi::class)

package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

internal val Res.string.AP: StringResource by lazy {
      StringResource("string:AP", "AP", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27869, 14),
      ))
    }

internal val Res.string.Please_select_a_valid_Party_Type: StringResource by lazy {
      StringResource("string:Please_select_a_valid_Party_Type", "Please_select_a_valid_Party_Type", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27884, 84),
      ))
    }

internal val Res.string.team_one: StringResource by lazy {
      StringResource("string:team_one", "team_one", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27969, 28),
      ))
    }

internal val Res.string.team_two: StringResource by lazy {
      StringResource("string:team_two", "team_two", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27998, 28),
      ))
    }

internal val Res.string.action_label: StringResource by lazy {
      StringResource("string:action_label", "action_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28027, 36),
      ))
    }

internal val Res.string.add_label: StringResource by lazy {
      StringResource("string:add_label", "add_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28064, 29),
      ))
    }

internal val Res.string.addNew: StringResource by lazy {
      StringResource("string:addNew", "addNew", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28094, 26),
      ))
    }

internal val Res.string.added_to_library: StringResource by lazy {
      StringResource("string:added_to_library", "added_to_library", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28121, 48),
      ))
    }

internal val Res.string.amount_error: StringResource by lazy {
      StringResource("string:amount_error", "amount_error", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28170, 36),
      ))
    }

internal val Res.string.amount_label: StringResource by lazy {
      StringResource("string:amount_label", "amount_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28207, 36),
      ))
    }

internal val Res.string.amount_value: StringResource by lazy {
      StringResource("string:amount_value", "amount_value", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28244, 36),
      ))
    }

internal val Res.string.auto_input: StringResource by lazy {
      StringResource("string:auto_input", "auto_input", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28281, 34),
      ))
    }

internal val Res.string.backup_restore_delete_blocked: StringResource by lazy {
      StringResource("string:backup_restore_delete_blocked", "backup_restore_delete_blocked", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28316, 77),
      ))
    }

internal val Res.string.bodyText: StringResource by lazy {
      StringResource("string:bodyText", "bodyText", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28394, 28),
      ))
    }

internal val Res.string.bodyTextTwo: StringResource by lazy {
      StringResource("string:bodyTextTwo", "bodyTextTwo", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28423, 39),
      ))
    }

internal val Res.string.buttonLabel: StringResource by lazy {
      StringResource("string:buttonLabel", "buttonLabel", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28463, 35),
      ))
    }

internal val Res.string.cell_label: StringResource by lazy {
      StringResource("string:cell_label", "cell_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28499, 34),
      ))
    }

internal val Res.string.classic_filter_other: StringResource by lazy {
      StringResource("string:classic_filter_other", "classic_filter_other", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28534, 56),
      ))
    }

internal val Res.string.crud_access_denied: StringResource by lazy {
      StringResource("string:crud_access_denied", "crud_access_denied", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28591, 50),
      ))
    }

internal val Res.string.defaultMatchCommissionHolder: StringResource by lazy {
      StringResource("string:defaultMatchCommissionHolder", "defaultMatchCommissionHolder", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28642, 80),
      ))
    }

internal val Res.string.deleteDialogAction: StringResource by lazy {
      StringResource("string:deleteDialogAction", "deleteDialogAction", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28723, 54),
      ))
    }

internal val Res.string.deleteMessage: StringResource by lazy {
      StringResource("string:deleteMessage", "deleteMessage", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28778, 41),
      ))
    }

internal val Res.string.deleteTitle: StringResource by lazy {
      StringResource("string:deleteTitle", "deleteTitle", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28820, 35),
      ))
    }

internal val Res.string.delete_confirmation: StringResource by lazy {
      StringResource("string:delete_confirmation", "delete_confirmation", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28856, 55),
      ))
    }

internal val Res.string.delete_entry_msg_failed: StringResource by lazy {
      StringResource("string:delete_entry_msg_failed", "delete_entry_msg_failed", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28912, 63),
      ))
    }

internal val Res.string.delete_entry_msg_success: StringResource by lazy {
      StringResource("string:delete_entry_msg_success", "delete_entry_msg_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 28976, 64),
      ))
    }

internal val Res.string.delete_failed: StringResource by lazy {
      StringResource("string:delete_failed", "delete_failed", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29041, 41),
      ))
    }

internal val Res.string.deletedGameRecordsAlt: StringResource by lazy {
      StringResource("string:deletedGameRecordsAlt", "deletedGameRecordsAlt", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29083, 61),
      ))
    }

internal val Res.string.deletedGamesTitle: StringResource by lazy {
      StringResource("string:deletedGamesTitle", "deletedGamesTitle", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29145, 53),
      ))
    }

internal val Res.string.device_name: StringResource by lazy {
      StringResource("string:device_name", "device_name", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29199, 35),
      ))
    }

internal val Res.string.dialogMessage: StringResource by lazy {
      StringResource("string:dialogMessage", "dialogMessage", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29235, 41),
      ))
    }

internal val Res.string.dialog_title: StringResource by lazy {
      StringResource("string:dialog_title", "dialog_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29277, 36),
      ))
    }

internal val Res.string.dialog_alt_title: StringResource by lazy {
      StringResource("string:dialog_alt_title", "dialog_alt_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29314, 48),
      ))
    }

internal val Res.string.edit_delete_by_master_only: StringResource by lazy {
      StringResource("string:edit_delete_by_master_only", "edit_delete_by_master_only", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29363, 70),
      ))
    }

internal val Res.string.edit_delete_master_only_msg: StringResource by lazy {
      StringResource("string:edit_delete_master_only_msg", "edit_delete_master_only_msg", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29434, 71),
      ))
    }

internal val Res.string.edit_deleted_by_master_only: StringResource by lazy {
      StringResource("string:edit_deleted_by_master_only", "edit_deleted_by_master_only", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29506, 71),
      ))
    }

internal val Res.string.error_failed_to_declare_session: StringResource by lazy {
      StringResource("string:error_failed_to_declare_session", "error_failed_to_declare_session", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29578, 83),
      ))
    }

internal val Res.string.fab_label: StringResource by lazy {
      StringResource("string:fab_label", "fab_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29662, 29),
      ))
    }

internal val Res.string.fab_label_filtered: StringResource by lazy {
      StringResource("string:fab_label_filtered", "fab_label_filtered", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29692, 50),
      ))
    }

internal val Res.string.field_hint: StringResource by lazy {
      StringResource("string:field_hint", "field_hint", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29743, 34),
      ))
    }

internal val Res.string.field_hint_pending: StringResource by lazy {
      StringResource("string:field_hint_pending", "field_hint_pending", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29778, 50),
      ))
    }

internal val Res.string.form_onshkutu: StringResource by lazy {
      StringResource("string:form_onshkutu", "form_onshkutu", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29829, 41),
      ))
    }

internal val Res.string.form_shortcut: StringResource by lazy {
      StringResource("string:form_shortcut", "form_shortcut", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29871, 41),
      ))
    }

internal val Res.string.form_test: StringResource by lazy {
      StringResource("string:form_test", "form_test", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29913, 29),
      ))
    }

internal val Res.string.game_match: StringResource by lazy {
      StringResource("string:game_match", "game_match", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29943, 34),
      ))
    }

internal val Res.string.game_other: StringResource by lazy {
      StringResource("string:game_other", "game_other", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 29978, 34),
      ))
    }

internal val Res.string.game_session: StringResource by lazy {
      StringResource("string:game_session", "game_session", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30013, 36),
      ))
    }

internal val Res.string.AU: StringResource by lazy {
      StringResource("string:AU", "AU", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30050, 14),
      ))
    }

internal val Res.string.ay: StringResource by lazy {
      StringResource("string:ay", "ay", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30065, 14),
      ))
    }

internal val Res.string.noMatchListRecord: StringResource by lazy {
      StringResource("string:noMatchListRecord", "noMatchListRecord", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30080, 53),
      ))
    }

internal val Res.string.settingsNote: StringResource by lazy {
      StringResource("string:settingsNote", "settingsNote", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30134, 40),
      ))
    }

internal val Res.string.headerLabel: StringResource by lazy {
      StringResource("string:headerLabel", "headerLabel", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30175, 35),
      ))
    }

internal val Res.string.highlight_label: StringResource by lazy {
      StringResource("string:highlight_label", "highlight_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30211, 43),
      ))
    }

internal val Res.string.history_title: StringResource by lazy {
      StringResource("string:history_title", "history_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30255, 41),
      ))
    }

internal val Res.string.howzat: StringResource by lazy {
      StringResource("string:howzat", "howzat", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30297, 22),
      ))
    }

internal val Res.string.howzat_half: StringResource by lazy {
      StringResource("string:howzat_half", "howzat_half", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30320, 35),
      ))
    }

internal val Res.string.howzat_half_a: StringResource by lazy {
      StringResource("string:howzat_half_a", "howzat_half_a", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30356, 41),
      ))
    }

internal val Res.string.input_label: StringResource by lazy {
      StringResource("string:input_label", "input_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30398, 35),
      ))
    }

internal val Res.string.label_message: StringResource by lazy {
      StringResource("string:label_message", "label_message", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30434, 41),
      ))
    }

internal val Res.string.lagai_khai: StringResource by lazy {
      StringResource("string:lagai_khai", "lagai_khai", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30476, 34),
      ))
    }

internal val Res.string.library_list: StringResource by lazy {
      StringResource("string:library_list", "library_list", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30511, 36),
      ))
    }

internal val Res.string.match_deleted_successfully: StringResource by lazy {
      StringResource("string:match_deleted_successfully", "match_deleted_successfully", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30548, 70),
      ))
    }

internal val Res.string.match_entry_label: StringResource by lazy {
      StringResource("string:match_entry_label", "match_entry_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30619, 49),
      ))
    }

internal val Res.string.match_list_title: StringResource by lazy {
      StringResource("string:match_list_title", "match_list_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30669, 48),
      ))
    }

internal val Res.string.net_number_label: StringResource by lazy {
      StringResource("string:net_number_label", "net_number_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30718, 48),
      ))
    }

internal val Res.string.noSessionListRecord: StringResource by lazy {
      StringResource("string:noSessionListRecord", "noSessionListRecord", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30767, 59),
      ))
    }

internal val Res.string.no_internet_connection: StringResource by lazy {
      StringResource("string:no_internet_connection", "no_internet_connection", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30827, 62),
      ))
    }

internal val Res.string.number_label: StringResource by lazy {
      StringResource("string:number_label", "number_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30890, 36),
      ))
    }

internal val Res.string.otp_sent: StringResource by lazy {
      StringResource("string:otp_sent", "otp_sent", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30927, 28),
      ))
    }

internal val Res.string.paid_version_required: StringResource by lazy {
      StringResource("string:paid_version_required", "paid_version_required", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 30956, 57),
      ))
    }

internal val Res.string.paid_version_required_msg: StringResource by lazy {
      StringResource("string:paid_version_required_msg", "paid_version_required_msg", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31014, 69),
      ))
    }

internal val Res.string.party_name_error: StringResource by lazy {
      StringResource("string:party_name_error", "party_name_error", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31084, 48),
      ))
    }

internal val Res.string.pending_title: StringResource by lazy {
      StringResource("string:pending_title", "pending_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31133, 41),
      ))
    }

internal val Res.string.point: StringResource by lazy {
      StringResource("string:point", "point", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31175, 21),
      ))
    }

internal val Res.string.primaryAction: StringResource by lazy {
      StringResource("string:primaryAction", "primaryAction", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31197, 41),
      ))
    }

internal val Res.string.processing_label: StringResource by lazy {
      StringResource("string:processing_label", "processing_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31239, 48),
      ))
    }

internal val Res.string.read_only_mode: StringResource by lazy {
      StringResource("string:read_only_mode", "read_only_mode", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31288, 42),
      ))
    }

internal val Res.string.recallMatchConfirmation: StringResource by lazy {
      StringResource("string:recallMatchConfirmation", "recallMatchConfirmation", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31331, 67),
      ))
    }

internal val Res.string.row_label: StringResource by lazy {
      StringResource("string:row_label", "row_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31399, 29),
      ))
    }

internal val Res.string.row_title: StringResource by lazy {
      StringResource("string:row_title", "row_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31429, 29),
      ))
    }

internal val Res.string.second_label_pending: StringResource by lazy {
      StringResource("string:second_label_pending", "second_label_pending", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31459, 56),
      ))
    }

internal val Res.string.secondaryAction: StringResource by lazy {
      StringResource("string:secondaryAction", "secondaryAction", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31516, 47),
      ))
    }

internal val Res.string.select_party: StringResource by lazy {
      StringResource("string:select_party", "select_party", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31564, 36),
      ))
    }

internal val Res.string.sessionLagaiAltLabel: StringResource by lazy {
      StringResource("string:sessionLagaiAltLabel", "sessionLagaiAltLabel", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31601, 60),
      ))
    }

internal val Res.string.sessionLagaiLabel: StringResource by lazy {
      StringResource("string:sessionLagaiLabel", "sessionLagaiLabel", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31662, 53),
      ))
    }

internal val Res.string.sessionNonLagaiAltLabel: StringResource by lazy {
      StringResource("string:sessionNonLagaiAltLabel", "sessionNonLagaiAltLabel", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31716, 67),
      ))
    }

internal val Res.string.sessionNonLagaiLabel: StringResource by lazy {
      StringResource("string:sessionNonLagaiLabel", "sessionNonLagaiLabel", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31784, 60),
      ))
    }

internal val Res.string.session_entry_label: StringResource by lazy {
      StringResource("string:session_entry_label", "session_entry_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31845, 55),
      ))
    }

internal val Res.string.session_list_title: StringResource by lazy {
      StringResource("string:session_list_title", "session_list_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31901, 50),
      ))
    }

internal val Res.string.sheet_title: StringResource by lazy {
      StringResource("string:sheet_title", "sheet_title", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31952, 35),
      ))
    }

internal val Res.string.sheet_title_pending: StringResource by lazy {
      StringResource("string:sheet_title_pending", "sheet_title_pending", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 31988, 55),
      ))
    }

internal val Res.string.soda_added_successfully: StringResource by lazy {
      StringResource("string:soda_added_successfully", "soda_added_successfully", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32044, 63),
      ))
    }

internal val Res.string.soda_deleted_successfully: StringResource by lazy {
      StringResource("string:soda_deleted_successfully", "soda_deleted_successfully", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32108, 69),
      ))
    }

internal val Res.string.soda_updated_successfully: StringResource by lazy {
      StringResource("string:soda_updated_successfully", "soda_updated_successfully", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32178, 69),
      ))
    }

internal val Res.string.something_went_wrong: StringResource by lazy {
      StringResource("string:something_went_wrong", "something_went_wrong", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32248, 56),
      ))
    }

internal val Res.string.status_label: StringResource by lazy {
      StringResource("string:status_label", "status_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32305, 36),
      ))
    }

internal val Res.string.str_back: StringResource by lazy {
      StringResource("string:str_back", "str_back", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32342, 28),
      ))
    }

internal val Res.string.str_draw: StringResource by lazy {
      StringResource("string:str_draw", "str_draw", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32371, 28),
      ))
    }

internal val Res.string.str_lay: StringResource by lazy {
      StringResource("string:str_lay", "str_lay", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32400, 27),
      ))
    }

internal val Res.string.str_match_odds: StringResource by lazy {
      StringResource("string:str_match_odds", "str_match_odds", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32428, 42),
      ))
    }

internal val Res.string.str_placeholder_custom_match: StringResource by lazy {
      StringResource("string:str_placeholder_custom_match", "str_placeholder_custom_match", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32471, 76),
      ))
    }

internal val Res.string.str_runner_leg_name: StringResource by lazy {
      StringResource("string:str_runner_leg_name", "str_runner_leg_name", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32548, 55),
      ))
    }

internal val Res.string.titleText: StringResource by lazy {
      StringResource("string:titleText", "titleText", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32604, 33),
      ))
    }

internal val Res.string.type: StringResource by lazy {
      StringResource("string:type", "type", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32638, 20),
      ))
    }

internal val Res.string.update_entry_msg_success: StringResource by lazy {
      StringResource("string:update_entry_msg_success", "update_entry_msg_success", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32659, 64),
      ))
    }

internal val Res.string.update_label: StringResource by lazy {
      StringResource("string:update_label", "update_label", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32724, 36),
      ))
    }

internal val Res.string.yes_half_two: StringResource by lazy {
      StringResource("string:yes_half_two", "yes_half_two", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32761, 36),
      ))
    }

internal val Res.string.yes_tie: StringResource by lazy {
      StringResource("string:yes_tie", "yes_tie", setOf(
          ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 32798, 27),
      ))
    }
