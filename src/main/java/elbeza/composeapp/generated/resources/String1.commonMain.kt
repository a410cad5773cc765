/*
 * Declares one StringResource handle per string key, each as an extension property on Res.string
 * that is built lazily the first time it is read. Each handle pairs an id of the form
 * "string:<key>" with the bare key and one ResourceItem. That item has an empty qualifier set and
 * points into the shared strings.commonMain.cvr file by a start offset and a length in bytes.
 * Nothing is read from that file here; only the location is recorded for later lookup. The
 * declarations are ordered by key, but the offsets are not, so each slice must be checked against
 * its own numbers.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the StringResource on first access and returns that same instance
 * afterwards. The default lazy mode is synchronized, so concurrent first reads still produce one
 * object.
 */
public val Res.string.capital_yes: StringResource by lazy {
      // The id adds a "string:" prefix to the key passed as the second argument. The item covers
      // bytes 4080 to 4102, 23 bytes in all. Because 4080 + 23 = 4103 and the next slice starts at
      // 4104, one byte lies between them.
      StringResource(
  				"string:capital_yes", "capital_yes",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4080, 23),
  				)
  			)
  }

/**
 * The slice spans 4104 to 4146 (43 bytes) and ends one byte short of change_amount at 4148.
 */
public val Res.string.change_Language: StringResource by lazy {
      StringResource(
  				"string:change_Language", "change_Language",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4104, 43),
  				)
  			)
  }

/**
 * The slice is 41 bytes from 4148, so its last byte is 4188 and change_password begins at 4190.
 */
public val Res.string.change_amount: StringResource by lazy {
      StringResource(
  				"string:change_amount", "change_amount",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4148, 41),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 4190, ending at 4232. The same length as change_Language does not
 * mean the two slices share content.
 */
public val Res.string.change_password: StringResource by lazy {
      StringResource(
  				"string:change_password", "change_password",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4190, 43),
  				)
  			)
  }

/**
 * The slice is 36 bytes starting at 4234, so it runs through 4269.
 */
public val Res.string.change_theme: StringResource by lazy {
      StringResource(
  				"string:change_theme", "change_theme",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4234, 36),
  				)
  			)
  }

/**
 * The slice is 35 bytes from 4271, last byte 4305.
 */
public val Res.string.check_graph: StringResource by lazy {
      StringResource(
  				"string:check_graph", "check_graph",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4271, 35),
  				)
  			)
  }

/**
 * At 88 bytes (4307 to 4394), this is one of the larger slices in this run.
 */
public val Res.string.checkout_our_app_cricket: StringResource by lazy {
      StringResource(
  				"string:checkout_our_app_cricket", "checkout_our_app_cricket",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4307, 88),
  				)
  			)
  }

/**
 * The slice is 21 bytes at 4396, ending at 4416, two below close at 4418.
 */
public val Res.string.clear: StringResource by lazy {
      StringResource(
  				"string:clear", "clear",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4396, 21),
  				)
  			)
  }

/**
 * The slice is 21 bytes from 4418 through 4438, the same size as clear but at its own offset.
 */
public val Res.string.close: StringResource by lazy {
      StringResource(
  				"string:close", "close",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4418, 21),
  				)
  			)
  }

/**
 * The slice is 20 bytes from 4440 to 4459.
 */
public val Res.string.code: StringResource by lazy {
      StringResource(
  				"string:code", "code",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4440, 20),
  				)
  			)
  }

/**
 * The slice is 35 bytes from 4461, ending at 4495. The next slice in the file, commi_info at 4497,
 * is declared two entries later.
 */
public val Res.string.coming_soon: StringResource by lazy {
      StringResource(
  				"string:coming_soon", "coming_soon",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4461, 35),
  				)
  			)
  }

/**
 * This slice is placed after the commission entries in the file: 21 bytes at 4805, following
 * commission, which ends at 4803.
 */
public val Res.string.commi: StringResource by lazy {
      StringResource(
  				"string:commi", "commi",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4805, 21),
  				)
  			)
  }

/**
 * Although declared after commi, this slice comes earlier in the file: 34 bytes at 4497, ending at
 * 4530.
 */
public val Res.string.commi_info: StringResource by lazy {
      StringResource(
  				"string:commi_info", "commi_info",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4497, 34),
  				)
  			)
  }

/**
 * The slice is 51 bytes from 4532 to 4582 and directly follows commi_info, since 4497 + 34 = 4531.
 */
public val Res.string.commi_without_patti: StringResource by lazy {
      StringResource(
  				"string:commi_without_patti", "commi_without_patti",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4532, 51),
  				)
  			)
  }

/**
 * The slice is 34 bytes at 4770, ending at 4803. It sits after commission_ in the file even though
 * it is declared before it.
 */
public val Res.string.commission: StringResource by lazy {
      StringResource(
  				"string:commission", "commission",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4770, 34),
  				)
  			)
  }

/**
 * The slice is 35 bytes at 4734, ending at 4768, just ahead of commission at 4770.
 */
public val Res.string.commission_: StringResource by lazy {
      StringResource(
  				"string:commission_", "commission_",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4734, 35),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 4584 to 4626, following commi_without_patti, which ends at 4582.
 */
public val Res.string.commission_info: StringResource by lazy {
      StringResource(
  				"string:commission_info", "commission_info",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4584, 43),
  				)
  			)
  }

/**
 * The slice is 49 bytes from 4628, last byte 4676.
 */
public val Res.string.commission_report: StringResource by lazy {
      StringResource(
  				"string:commission_report", "commission_report",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4628, 49),
  				)
  			)
  }

/**
 * The slice is 55 bytes from 4678 to 4732. The next offset in the file is commission_ at 4734.
 */
public val Res.string.commission_settings: StringResource by lazy {
      StringResource(
  				"string:commission_settings", "commission_settings",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4678, 55),
  				)
  			)
  }

/**
 * The slice is 29 bytes from 4827, so commi (4805 + 21 = 4826) directly precedes it.
 */
public val Res.string.completed: StringResource by lazy {
      StringResource(
  				"string:completed", "completed",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4827, 29),
  				)
  			)
  }

/**
 * The slice is 27 bytes from 4857 through 4883.
 */
public val Res.string.confirm: StringResource by lazy {
      StringResource(
  				"string:confirm", "confirm",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4857, 27),
  				)
  			)
  }

/**
 * The slice is 48 bytes starting at 4885, ending at 4932.
 */
public val Res.string.continuous_entry: StringResource by lazy {
      StringResource(
  				"string:continuous_entry", "continuous_entry",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4885, 48),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 4934 to 4969.
 */
public val Res.string.country_code: StringResource by lazy {
      StringResource(
  				"string:country_code", "country_code",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4934, 36),
  				)
  			)
  }

/**
 * The slice is 50 bytes from 4971, last byte 5020.
 */
public val Res.string.cricket_khata_book: StringResource by lazy {
      StringResource(
  				"string:cricket_khata_book", "cricket_khata_book",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 4971, 50),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 5022 through 5057.
 */
public val Res.string.current_game: StringResource by lazy {
      StringResource(
  				"string:current_game", "current_game",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5022, 36),
  				)
  			)
  }

/**
 * The slice is 41 bytes from 5059, ending at 5099.
 */
public val Res.string.current_match: StringResource by lazy {
      StringResource(
  				"string:current_match", "current_match",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5059, 41),
  				)
  			)
  }

/**
 * The slice is 47 bytes from 5101 through 5147.
 */
public val Res.string.current_session: StringResource by lazy {
      StringResource(
  				"string:current_session", "current_session",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5101, 47),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 5149 to 5184.
 */
public val Res.string.current_time: StringResource by lazy {
      StringResource(
  				"string:current_time", "current_time",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5149, 36),
  				)
  			)
  }

/**
 * The slice is 98 bytes from 5186 through 5283, among the longest here.
 */
public val Res.string.currently_no_upcoming_series_available: StringResource by lazy {
      StringResource(
  				"string:currently_no_upcoming_series_available", "currently_no_upcoming_series_available",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5186, 98),
  				)
  			)
  }

/**
 * This slice follows date_amp_time in the file: 20 bytes at 5323, ending at 5342.
 */
public val Res.string.date: StringResource by lazy {
      StringResource(
  				"string:date", "date",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5323, 20),
  				)
  			)
  }

/**
 * The slice is 37 bytes from 5285 to 5321, placed before date even though it is declared after it.
 */
public val Res.string.date_amp_time: StringResource by lazy {
      StringResource(
  				"string:date_amp_time", "date_amp_time",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5285, 37),
  				)
  			)
  }

/**
 * The slice is 40 bytes from 5344, ending at 5383.
 */
public val Res.string.day_4_stumps: StringResource by lazy {
      StringResource(
  				"string:day_4_stumps", "day_4_stumps",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5344, 40),
  				)
  			)
  }

/**
 * The slice is 27 bytes at 5662, ending at 5688. It sits after every other declare_ slice in the
 * file despite being declared first among them.
 */
public val Res.string.declare: StringResource by lazy {
      StringResource(
  				"string:declare", "declare",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5662, 27),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 5385 through 5420, right after day_4_stumps.
 */
public val Res.string.declare_game: StringResource by lazy {
      StringResource(
  				"string:declare_game", "declare_game",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5385, 36),
  				)
  			)
  }

/**
 * The slice is 41 bytes at 5498, ending at 5538. In the file it follows
 * declare_match_alert_success, which ends at 5496.
 */
public val Res.string.declare_match: StringResource by lazy {
      StringResource(
  				"string:declare_match", "declare_match",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5498, 41),
  				)
  			)
  }

/**
 * The slice is 75 bytes from 5422 to 5496, placed ahead of declare_match in the file.
 */
public val Res.string.declare_match_alert_success: StringResource by lazy {
      StringResource(
  				"string:declare_match_alert_success", "declare_match_alert_success",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5422, 75),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 5618 through 5660, after its alert_success counterpart.
 */
public val Res.string.declare_session: StringResource by lazy {
      StringResource(
  				"string:declare_session", "declare_session",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5618, 43),
  				)
  			)
  }

/**
 * The slice is 77 bytes from 5540 to 5616, following declare_match, which ends at 5538.
 */
public val Res.string.declare_session_alert_success: StringResource by lazy {
      StringResource(
  				"string:declare_session_alert_success", "declare_session_alert_success",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5540, 77),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 5690, ending at 5725, just after declare (5662 + 27 = 5689).
 */
public val Res.string.default_match_commission: StringResource by lazy {
      StringResource(
  				"string:default_match_commission", "default_match_commission",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5690, 36),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 5727 through 5769.
 */
public val Res.string.default_notification_channel_id: StringResource by lazy {
      StringResource(
  				"string:default_notification_channel_id", "default_notification_channel_id",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5727, 43),
  				)
  			)
  }

/**
 * The slice is 35 bytes from 5771, last byte 5805.
 */
public val Res.string.default_test_commission: StringResource by lazy {
      StringResource(
  				"string:default_test_commission", "default_test_commission",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5771, 35),
  				)
  			)
  }

/**
 * This slice lies far from the other delete_ entries: 22 bytes at 7803, ending at 7824, after
 * deleted_game_records.
 */
public val Res.string.delete: StringResource by lazy {
      StringResource(
  				"string:delete", "delete",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7803, 22),
  				)
  			)
  }

/**
 * The slice is 70 bytes from 5807 to 5876, following default_test_commission.
 */
public val Res.string.deleteAc_error: StringResource by lazy {
      StringResource(
  				"string:deleteAc_error", "deleteAc_error",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5807, 70),
  				)
  			)
  }

/**
 * The slice is 63 bytes from 5878 through 5940.
 */
public val Res.string.deleteAc_succes: StringResource by lazy {
      StringResource(
  				"string:deleteAc_succes", "deleteAc_succes",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5878, 63),
  				)
  			)
  }

/**
 * The slice is 77 bytes from 5942, ending at 6018.
 */
public val Res.string.deleteAll: StringResource by lazy {
      StringResource(
  				"string:deleteAll", "deleteAll",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 5942, 77),
  				)
  			)
  }

/**
 * The slice is 42 bytes from 6020 through 6061.
 */
public val Res.string.delete_account: StringResource by lazy {
      StringResource(
  				"string:delete_account", "delete_account",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6020, 42),
  				)
  			)
  }

/**
 * The slice is 109 bytes at 6187, ending at 6295. In the file it comes after its _party variant.
 */
public val Res.string.delete_all_history_record_msg: StringResource by lazy {
      StringResource(
  				"string:delete_all_history_record_msg", "delete_all_history_record_msg",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6187, 109),
  				)
  			)
  }

/**
 * At 123 bytes (6063 to 6185), this is the largest slice in this file, and it precedes the
 * non-party message.
 */
public val Res.string.delete_all_history_record_msg_party: StringResource by lazy {
      StringResource(
  				"string:delete_all_history_record_msg_party", "delete_all_history_record_msg_party",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6063, 123),
  				)
  			)
  }

/**
 * The slice is 96 bytes from 6297 through 6392.
 */
public val Res.string.delete_all_match_msg: StringResource by lazy {
      StringResource(
  				"string:delete_all_match_msg", "delete_all_match_msg",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6297, 96),
  				)
  			)
  }

/**
 * The slice is 89 bytes from 6394, ending at 6482.
 */
public val Res.string.delete_all_record_msg: StringResource by lazy {
      StringResource(
  				"string:delete_all_record_msg", "delete_all_record_msg",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6394, 89),
  				)
  			)
  }

/**
 * The slice is 50 bytes from 6484 to 6533.
 */
public val Res.string.delete_all_records: StringResource by lazy {
      StringResource(
  				"string:delete_all_records", "delete_all_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6484, 50),
  				)
  			)
  }

/**
 * The slice is 98 bytes from 6535, last byte 6632.
 */
public val Res.string.delete_all_session_msg: StringResource by lazy {
      StringResource(
  				"string:delete_all_session_msg", "delete_all_session_msg",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6535, 98),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 6634 through 6676.
 */
public val Res.string.delete_fail: StringResource by lazy {
      StringResource(
  				"string:delete_fail", "delete_fail",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6634, 43),
  				)
  			)
  }

/**
 * The slice is 79 bytes at 6764, ending at 6842, after the _party variant that ends at 6762.
 */
public val Res.string.delete_game_history_records: StringResource by lazy {
      StringResource(
  				"string:delete_game_history_records", "delete_game_history_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6764, 79),
  				)
  			)
  }

/**
 * The slice is 85 bytes from 6678 to 6762, placed before the non-party entry in the file.
 */
public val Res.string.delete_game_history_records_party: StringResource by lazy {
      StringResource(
  				"string:delete_game_history_records_party", "delete_game_history_records_party",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6678, 85),
  				)
  			)
  }

/**
 * The slice is 55 bytes from 6844 through 6898.
 */
public val Res.string.delete_game_records: StringResource by lazy {
      StringResource(
  				"string:delete_game_records", "delete_game_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6844, 55),
  				)
  			)
  }

/**
 * The slice is 115 bytes from 6900 to 7014, the second-largest slice here.
 */
public val Res.string.delete_hawala_msg_alert_failure: StringResource by lazy {
      StringResource(
  				"string:delete_hawala_msg_alert_failure", "delete_hawala_msg_alert_failure",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 6900, 115),
  				)
  			)
  }

/**
 * The slice is 91 bytes from 7016, ending at 7106.
 */
public val Res.string.delete_hawala_msg_alert_success: StringResource by lazy {
      StringResource(
  				"string:delete_hawala_msg_alert_success", "delete_hawala_msg_alert_success",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7016, 91),
  				)
  			)
  }

/**
 * The slice is 70 bytes from 7108 through 7177.
 */
public val Res.string.delete_match_All_entry: StringResource by lazy {
      StringResource(
  				"string:delete_match_All_entry", "delete_match_All_entry",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7108, 70),
  				)
  			)
  }

/**
 * The slice is 62 bytes at 7286, ending at 7347. It follows the _failure entry in the file even
 * though it is declared before it.
 */
public val Res.string.delete_match_entry: StringResource by lazy {
      StringResource(
  				"string:delete_match_entry", "delete_match_entry",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7286, 62),
  				)
  			)
  }

/**
 * The slice is 106 bytes from 7179 to 7284, directly after delete_match_All_entry (7108 + 70 =
 * 7178).
 */
public val Res.string.delete_match_entry_failure: StringResource by lazy {
      StringResource(
  				"string:delete_match_entry_failure", "delete_match_entry_failure",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7179, 106),
  				)
  			)
  }

/**
 * The slice is 76 bytes from 7349 through 7424.
 */
public val Res.string.delete_match_history_records: StringResource by lazy {
      StringResource(
  				"string:delete_match_history_records", "delete_match_history_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7349, 76),
  				)
  			)
  }

/**
 * The slice is 42 bytes from 7426, ending at 7467.
 */
public val Res.string.delete_records: StringResource by lazy {
      StringResource(
  				"string:delete_records", "delete_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7426, 42),
  				)
  			)
  }

/**
 * The slice is 78 bytes from 7469 to 7546.
 */
public val Res.string.delete_session_history_records: StringResource by lazy {
      StringResource(
  				"string:delete_session_history_records", "delete_session_history_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7469, 78),
  				)
  			)
  }

/**
 * The slice is 80 bytes from 7548 through 7627.
 */
public val Res.string.delete_session_title: StringResource by lazy {
      StringResource(
  				"string:delete_session_title", "delete_session_title",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7548, 80),
  				)
  			)
  }

/**
 * The slice is 50 bytes from 7629, last byte 7678.
 */
public val Res.string.delete_success: StringResource by lazy {
      StringResource(
  				"string:delete_success", "delete_success",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7629, 50),
  				)
  			)
  }

/**
 * The slice is 64 bytes at 7738, ending at 7801, just before delete at 7803.
 */
public val Res.string.deleted_game_records: StringResource by lazy {
      StringResource(
  				"string:deleted_game_records", "deleted_game_records",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7738, 64),
  				)
  			)
  }

/**
 * The slice is 57 bytes from 7680 to 7736, ahead of deleted_game_records in the file despite the
 * trailing 1 in its key.
 */
public val Res.string.deleted_game_records1: StringResource by lazy {
      StringResource(
  				"string:deleted_game_records1", "deleted_game_records1",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7680, 57),
  				)
  			)
  }

/**
 * The slice is 35 bytes from 7826, right after delete (7803 + 22 = 7825).
 */
public val Res.string.description: StringResource by lazy {
      StringResource(
  				"string:description", "description",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7826, 35),
  				)
  			)
  }

/**
 * The slice is 40 bytes from 7862 through 7901.
 */
public val Res.string.deselect_all: StringResource by lazy {
      StringResource(
  				"string:deselect_all", "deselect_all",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7862, 40),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 7903, ending at 7938.
 */
public val Res.string.device_count: StringResource by lazy {
      StringResource(
  				"string:device_count", "device_count",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7903, 36),
  				)
  			)
  }

/**
 * The slice is 29 bytes at 7998, ending at 8026, placed after device_id_userprofile in the file.
 */
public val Res.string.device_id: StringResource by lazy {
      StringResource(
  				"string:device_id", "device_id",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7998, 29),
  				)
  			)
  }

/**
 * The slice is 57 bytes from 7940 to 7996, following device_count.
 */
public val Res.string.device_id_userprofile: StringResource by lazy {
      StringResource(
  				"string:device_id_userprofile", "device_id_userprofile",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 7940, 57),
  				)
  			)
  }

/**
 * The slice is 35 bytes from 8028 through 8062.
 */
public val Res.string.device_list: StringResource by lazy {
      StringResource(
  				"string:device_list", "device_list",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8028, 35),
  				)
  			)
  }

/**
 * The slice is 34 bytes from 8064, last byte 8097.
 */
public val Res.string.disclaimer: StringResource by lazy {
      StringResource(
  				"string:disclaimer", "disclaimer",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8064, 34),
  				)
  			)
  }

/**
 * The slice is 20 bytes from 8099 through 8118.
 */
public val Res.string.done: StringResource by lazy {
      StringResource(
  				"string:done", "done",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8099, 20),
  				)
  			)
  }

/**
 * The slice is 20 bytes at 8142, ending at 8161. In the file it comes after draw_, the reverse of
 * the declaration order.
 */
public val Res.string.draw: StringResource by lazy {
      StringResource(
  				"string:draw", "draw",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8142, 20),
  				)
  			)
  }

/**
 * The slice is 21 bytes from 8120 to 8140, one byte longer than draw and placed before it.
 */
public val Res.string.draw_: StringResource by lazy {
      StringResource(
  				"string:draw_", "draw_",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8120, 21),
  				)
  			)
  }

/**
 * The slice is 35 bytes from 8163 through 8197.
 */
public val Res.string.drs: StringResource by lazy {
      StringResource(
  				"string:drs", "drs",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8163, 35),
  				)
  			)
  }

/**
 * At 15 bytes (8199 to 8213), this is among the shortest slices here.
 */
public val Res.string.eco: StringResource by lazy {
      StringResource(
  				"string:eco", "eco",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8199, 15),
  				)
  			)
  }

/**
 * The slice is 20 bytes from 8215, ending at 8234.
 */
public val Res.string.edit: StringResource by lazy {
      StringResource(
  				"string:edit", "edit",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8215, 20),
  				)
  			)
  }

/**
 * The slice is 41 bytes from 8236 through 8276.
 */
public val Res.string.email_address: StringResource by lazy {
      StringResource(
  				"string:email_address", "email_address",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8236, 41),
  				)
  			)
  }

/**
 * This slice lies far past its neighbours: 14 bytes at 9577, ending at 9590, the smallest slice
 * and the highest offset in this file.
 */
public val Res.string.en: StringResource by lazy {
      StringResource(
  				"string:en", "en",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9577, 14),
  				)
  			)
  }

/**
 * The slice is 28 bytes from 8278 to 8305, following email_address.
 */
public val Res.string.end_date: StringResource by lazy {
      StringResource(
  				"string:end_date", "end_date",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8278, 28),
  				)
  			)
  }

/**
 * The slice is 27 bytes from 8307 through 8333.
 */
public val Res.string.english: StringResource by lazy {
      StringResource(
  				"string:english", "english",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8307, 27),
  				)
  			)
  }

/**
 * The slice is 50 bytes from 8335, last byte 8384.
 */
public val Res.string.enter_amount_first: StringResource by lazy {
      StringResource(
  				"string:enter_amount_first", "enter_amount_first",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8335, 50),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 8386 to 8428.
 */
public val Res.string.enter_final_run: StringResource by lazy {
      StringResource(
  				"string:enter_final_run", "enter_final_run",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8386, 43),
  				)
  			)
  }

/**
 * The slice is 36 bytes from 8430 through 8465.
 */
public val Res.string.enter_number: StringResource by lazy {
      StringResource(
  				"string:enter_number", "enter_number",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8430, 36),
  				)
  			)
  }

/**
 * The slice is 48 bytes from 8467, ending at 8514.
 */
public val Res.string.enter_rate_first: StringResource by lazy {
      StringResource(
  				"string:enter_rate_first", "enter_rate_first",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8467, 48),
  				)
  			)
  }

/**
 * The slice is 41 bytes from 8516 to 8556.
 */
public val Res.string.enter_remarks: StringResource by lazy {
      StringResource(
  				"string:enter_remarks", "enter_remarks",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8516, 41),
  				)
  			)
  }

/**
 * The slice is 43 bytes from 8558 through 8600.
 */
public val Res.string.enter_run_first: StringResource by lazy {
      StringResource(
  				"string:enter_run_first", "enter_run_first",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8558, 43),
  				)
  			)
  }

/**
 * The slice is 48 bytes from 8602, last byte 8649.
 */
public val Res.string.enter_session_bottom: StringResource by lazy {
      StringResource(
  				"string:enter_session_bottom", "enter_session_bottom",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8602, 48),
  				)
  			)
  }

/**
 * The slice is 39 bytes at 8714, ending at 8752, after the longer _or_session entry in the file.
 */
public val Res.string.enter_team_name: StringResource by lazy {
      StringResource(
  				"string:enter_team_name", "enter_team_name",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8714, 39),
  				)
  			)
  }

/**
 * The slice is 62 bytes from 8651 to 8712, placed before enter_team_name in the file.
 */
public val Res.string.enter_team_name_or_session: StringResource by lazy {
      StringResource(
  				"string:enter_team_name_or_session", "enter_team_name_or_session",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8651, 62),
  				)
  			)
  }

/**
 * The slice is 61 bytes from 8754 through 8814.
 */
public val Res.string.enter_the_otp_send_to: StringResource by lazy {
      StringResource(
  				"string:enter_the_otp_send_to", "enter_the_otp_send_to",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8754, 61),
  				)
  			)
  }

/**
 * The slice is 39 bytes at 9303, ending at 9341, after enter_valid_team_name rather than before
 * the other enter_valid_ entries.
 */
public val Res.string.enter_valid: StringResource by lazy {
      StringResource(
  				"string:enter_valid", "enter_valid",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9303, 39),
  				)
  			)
  }

/**
 * The slice is 97 bytes from 8816 to 8912, directly following enter_the_otp_send_to (8754 + 61 =
 * 8815).
 */
public val Res.string.enter_valid_party_code_length: StringResource by lazy {
      StringResource(
  				"string:enter_valid_party_code_length", "enter_valid_party_code_length",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8816, 97),
  				)
  			)
  }

/**
 * The slice is 60 bytes from 8914 through 8973.
 */
public val Res.string.enter_valid_party_nm: StringResource by lazy {
      StringResource(
  				"string:enter_valid_party_nm", "enter_valid_party_nm",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8914, 60),
  				)
  			)
  }

/**
 * The slice is 60 bytes from 8975, ending at 9034, the same length as enter_valid_party_nm.
 */
public val Res.string.enter_valid_session_name: StringResource by lazy {
      StringResource(
  				"string:enter_valid_session_name", "enter_valid_session_name",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 8975, 60),
  				)
  			)
  }

/**
 * The slice is 57 bytes at 9245, ending at 9301, so enter_valid at 9303 follows it with one byte
 * between them.
 */
public val Res.string.enter_valid_team_name: StringResource by lazy {
      StringResource(
  				"string:enter_valid_team_name", "enter_valid_team_name",
  				setOf(
  					ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 9245, 57),
  				)
  			)
  }
