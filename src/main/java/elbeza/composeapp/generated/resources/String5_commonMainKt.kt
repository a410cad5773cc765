/*
 * Declares lazily built StringResource handles on Res.string, one per key, all pointing into the
 * same strings.commonMain.cvr file. Each handle pairs an id of the form "string:<key>" with its
 * key and a single ResourceItem. That item's empty qualifier set, path, byte offset and byte size
 * tell the Compose resources library which slice of the file to read. Building a handle reads
 * nothing; the bytes are fetched only when a caller passes the handle to the library's string
 * loading functions. The offsets and sizes must match the .cvr file byte for byte, so any edit to
 * that file means updating the numbers here.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every property below has this same shape. The opt-in marker is needed because the StringResource
 * and ResourceItem constructors carry InternalResourceApi, an annotation that requires opt-in, and
 * the compiler flags calls made without it. The property is internal, so only code in the same
 * module can see it. Because it is a delegated top-level extension, one shared lazy instance backs
 * it, whatever Res.string value it is read through.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team1: StringResource by lazy {
      // The lazy block runs once, on the first read, under Kotlin's default synchronized mode, so
      // concurrent first reads still build a single instance. Every later read returns that same
      // StringResource. This item spans 21 bytes from offset 22923, that is, bytes 22923 through
      // 22943 of the .cvr file.
      StringResource(
  id = "string:team1", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 22923, 21),
  ),
  key = "team1",
)
    }

/**
 * Most ranges follow one another with a one-byte step. team1 ends at 22923 + 21 = 22944, and team2
 * starts at 22945. If an entry at a lower offset in the .cvr grows or shrinks, every range above
 * it moves by the same amount, and each of those offsets here has to move with it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team2: StringResource by lazy {
      // The id is "string:" followed by the key, and every property in this file keeps that
      // pairing, here both read team2. Renaming an entry means changing the property name, the id
      // and the key together. Changing only one of them leaves a handle whose parts disagree.
      StringResource(
  id = "string:team2", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 22945, 21),
  ),
  key = "team2",
)
    }

/**
 * Property order is not offset order. team_1 sits at 22995, after team_1_code, which begins at
 * 22967 and runs for 27 bytes, through 22993. A property's place in this list therefore says
 * nothing about where its bytes lie, so check the numbers themselves when editing.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team_1: StringResource by lazy {
      // The first argument, setOf(), is the qualifier set. With no qualifiers and only one item in
      // the set, this item is the only candidate the library can choose for this key, whatever
      // locale or theme is active.
      StringResource(
  id = "string:team_1", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 22995, 26),
  ),
  key = "team_1",
)
    }

/**
 * The range 22967 to 22993 leaves one byte, 22994, before team_1 begins at 22995. This is the same
 * one-byte step seen between team1 and team2, even though here the lower offset belongs to the
 * longer key name.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team_1_code: StringResource by lazy {
      StringResource(
  id = "string:team_1_code", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 22967, 27),
  ),
  key = "team_1_code",
)
    }

/**
 * A wrong size is not caught when the code is built, because it only sets how many bytes are read
 * from the offset. A size one too large here would read 23050 through 23076, reaching into the
 * byte just before team_first at 23077. A size too small would cut the entry short.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team_2: StringResource by lazy {
      StringResource(
  id = "string:team_2", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23050, 26),
  ),
  key = "team_2",
)
    }

/**
 * team_2_code covers 23022 through 23048 and so ends just below team_2 at 23050. The pair mirrors
 * team_1_code and team_1: in both, the _code entry takes the lower offset.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team_2_code: StringResource by lazy {
      StringResource(
  id = "string:team_2_code", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23022, 27),
  ),
  key = "team_2_code",
)
    }

/**
 * Offset and size are counted in bytes of the .cvr file, not in characters of any displayed text.
 * A new size therefore has to be taken from the file's byte layout, here 34 bytes covering 23077
 * through 23110.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team_first: StringResource by lazy {
      StringResource(
  id = "string:team_first", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23077, 34),
  ),
  key = "team_first",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.team_form: StringResource by lazy {
      StringResource(
  id = "string:team_form", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23112, 29),
  ),
  key = "team_form",
)
    }

/**
 * Both numbers are plain Int literals passed into ResourceItem. A typo that swaps offset and size
 * still compiles, so any edit should be checked against neighbouring ranges: team_image ends at
 * 23142 + 34 - 1 = 23175, one byte short of team_name at 23177.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.team_image: StringResource by lazy {
      StringResource(
  id = "string:team_image", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23142, 34),
  ),
  key = "team_image",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.team_name: StringResource by lazy {
      StringResource(
  id = "string:team_name", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23177, 29),
  ),
  key = "team_name",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.team_second: StringResource by lazy {
      StringResource(
  id = "string:team_second", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23207, 35),
  ),
  key = "team_second",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.team_squads: StringResource by lazy {
      StringResource(
  id = "string:team_squads", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23243, 35),
  ),
  key = "team_squads",
)
    }

/**
 * teams ends at 23279 + 21 = 23300. The next range declared here, test_commission, starts at
 * 23322, so this step is wider than one byte. Offsets cannot be derived blindly from their
 * neighbours; take each one from the .cvr file itself.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.teams: StringResource by lazy {
      StringResource(
  id = "string:teams", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23279, 21),
  ),
  key = "teams",
)
    }

/**
 * test sits at 23479, after the four test_ keys, even though its name is a prefix of theirs. Its
 * 20 bytes end at 23498, leaving byte 23499 before text_error_connection at 23500.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.test: StringResource by lazy {
      StringResource(
  id = "string:test", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23479, 20),
  ),
  key = "test",
)
    }

/**
 * The first test_ range begins here, at 23322. The keys then run test_commission, test_name,
 * test_score, test_wicket, each at the previous offset plus size plus one, e.g. 23322 + 47 + 1 =
 * 23370 for test_name.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.test_commission: StringResource by lazy {
      StringResource(
  id = "string:test_commission", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23322, 47),
  ),
  key = "test_commission",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.test_name: StringResource by lazy {
      StringResource(
  id = "string:test_name", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23370, 37),
  ),
  key = "test_name",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.test_score: StringResource by lazy {
      StringResource(
  id = "string:test_score", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23408, 34),
  ),
  key = "test_score",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.test_wicket: StringResource by lazy {
      StringResource(
  id = "string:test_wicket", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23443, 35),
  ),
  key = "test_wicket",
)
    }

/**
 * At 101 bytes this range is much longer than the short keys nearby. It runs from 23500 through
 * 23600, and text_error_internal_server follows at 23602.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.text_error_connection: StringResource by lazy {
      StringResource(
  id = "string:text_error_connection", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23500, 101),
  ),
  key = "text_error_connection",
)
    }

/**
 * Declaring the same property name twice for Res.string in this package would not compile, since
 * the two extensions would conflict. Each key can therefore appear only once across the package's
 * declarations.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.text_error_internal_server: StringResource by lazy {
      StringResource(
  id = "string:text_error_internal_server", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23602, 86),
  ),
  key = "text_error_internal_server",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.text_error_network: StringResource by lazy {
      StringResource(
  id = "string:text_error_network", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23689, 62),
  ),
  key = "text_error_network",
)
    }

/**
 * text_error_timeout ends at 23752 + 74 - 1 = 23825. theme follows at 23827, again one byte later,
 * so a shift in any of the four text_error_ ranges would move theme and everything above it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.text_error_timeout: StringResource by lazy {
      StringResource(
  id = "string:text_error_timeout", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23752, 74),
  ),
  key = "text_error_timeout",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.theme: StringResource by lazy {
      StringResource(
  id = "string:theme", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23827, 21),
  ),
  key = "theme",
)
    }

/**
 * Only the constructors run inside lazy, and they read no file. A wrong path or offset therefore
 * does not fail when this property is first read. It surfaces only when the library loads the
 * bytes for this handle.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.there_are_no_fixtures_available: StringResource by lazy {
      StringResource(
  id = "string:there_are_no_fixtures_available", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23849, 83),
  ),
  key = "there_are_no_fixtures_available",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_are_no_squads: StringResource by lazy {
      StringResource(
  id = "string:there_are_no_squads", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23933, 55),
  ),
  key = "there_are_no_squads",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_bet_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_bet_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 23989, 87),
  ),
  key = "there_is_no_bet_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_check_graph: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_check_graph", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24077, 63),
  ),
  key = "there_is_no_check_graph",
)
    }

/**
 * This 99-byte range, 24141 through 24239, is one of several long there_is_no_ entries. Their
 * sizes differ widely, from 55 for there_is_no_matches up to 103 for the session history entry, so
 * none can be inferred from another.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_game_report_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_game_report_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24141, 99),
  ),
  key = "there_is_no_game_report_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_hawala_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_hawala_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24241, 94),
  ),
  key = "there_is_no_hawala_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_live_matches: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_live_matches", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24336, 68),
  ),
  key = "there_is_no_live_matches",
)
    }

/**
 * Two neighbouring keys with similar names still need separate ranges. there_is_no_live_matches
 * ends at 24336 + 68 - 1 = 24403, and there_is_no_live_series begins at 24405.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_live_series: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_live_series", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24405, 63),
  ),
  key = "there_is_no_live_series",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_match_history_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_match_history_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24469, 97),
  ),
  key = "there_is_no_match_history_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_match_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_match_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24567, 85),
  ),
  key = "there_is_no_match_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_matches: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_matches", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24653, 55),
  ),
  key = "there_is_no_matches",
)
    }

/**
 * The size reaches 100 here. Offsets keep climbing steadily through the there_is_no_ group, from
 * 23989 at the bet list entry to 25372 at the upcoming matches entry, each step being size plus
 * one.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_partner_ship_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_partner_ship_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24709, 100),
  ),
  key = "there_is_no_partner_ship_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_party_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_party_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24810, 80),
  ),
  key = "there_is_no_party_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_point_table_available: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_point_table_available", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24891, 85),
  ),
  key = "there_is_no_point_table_available",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_recent_matches: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_recent_matches", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 24977, 70),
  ),
  key = "there_is_no_recent_matches",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_scorecard: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_scorecard", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25048, 57),
  ),
  key = "there_is_no_scorecard",
)
    }

/**
 * At 103 bytes, this is the largest range in the there_is_no_ group, spanning 25106 through 25208.
 * there_is_no_session_list_record follows at 25210.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_session_history_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_session_history_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25106, 103),
  ),
  key = "there_is_no_session_history_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_session_list_record: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_session_list_record", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25210, 91),
  ),
  key = "there_is_no_session_list_record",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_up_series: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_up_series", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25302, 69),
  ),
  key = "there_is_no_up_series",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.there_is_no_upcoming_matches: StringResource by lazy {
      StringResource(
  id = "string:there_is_no_upcoming_matches", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25372, 76),
  ),
  key = "there_is_no_upcoming_matches",
)
    }

/**
 * third_party is at 25521, after third_party_commission_info, which spans 25449 through 25519. As
 * with team_1, the shorter key takes the higher offset, so the two entries cannot be reordered
 * here without checking the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.third_party: StringResource by lazy {
      StringResource(
  id = "string:third_party", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25521, 35),
  ),
  key = "third_party",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.third_party_commission_info: StringResource by lazy {
      StringResource(
  id = "string:third_party_commission_info", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25449, 71),
  ),
  key = "third_party_commission_info",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.third_umpire: StringResource by lazy {
      StringResource(
  id = "string:third_umpire", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25557, 36),
  ),
  key = "third_umpire",
)
    }

/**
 * time is 20 bytes, from 25594 through 25613. title_activity_add_session_soda follows at 25615.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.time: StringResource by lazy {
      StringResource(
  id = "string:time", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25594, 20),
  ),
  key = "time",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.title_activity_add_session_soda: StringResource by lazy {
      StringResource(
  id = "string:title_activity_add_session_soda", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25615, 71),
  ),
  key = "title_activity_add_session_soda",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.title_declare_match_soda: StringResource by lazy {
      StringResource(
  id = "string:title_declare_match_soda", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25687, 44),
  ),
  key = "title_declare_match_soda",
)
    }

/**
 * The two title_declare_ entries are adjacent: the match one spans 25687 through 25730, and the
 * session one begins at 25732 and runs for 50 bytes, through 25781.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.title_declare_session_soda: StringResource by lazy {
      StringResource(
  id = "string:title_declare_session_soda", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25732, 50),
  ),
  key = "title_declare_session_soda",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.to_party: StringResource by lazy {
      StringResource(
  id = "string:to_party", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25783, 28),
  ),
  key = "to_party",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.toss: StringResource by lazy {
      StringResource(
  id = "string:toss", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25812, 20),
  ),
  key = "toss",
)
    }

/**
 * total sits at 25868, after total_loss, which spans 25833 through 25866. This is the same
 * ordering seen with third_party, where the longer key comes first in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.total: StringResource by lazy {
      StringResource(
  id = "string:total", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25868, 29),
  ),
  key = "total",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.total_loss: StringResource by lazy {
      StringResource(
  id = "string:total_loss", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25833, 34),
  ),
  key = "total_loss",
)
    }

/**
 * At 129 bytes, this is the largest size in this file. Its range runs from 25898 through 26026,
 * and trending_series starts at 26028.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.tp_party_msg_selected_game_report: StringResource by lazy {
      StringResource(
  id = "string:tp_party_msg_selected_game_report", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 25898, 129),
  ),
  key = "tp_party_msg_selected_game_report",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.trending_series: StringResource by lazy {
      StringResource(
  id = "string:trending_series", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26028, 43),
  ),
  key = "trending_series",
)
    }

/**
 * type_session ends at 26072 + 36 - 1 = 26107, while umpire starts at 26123. As after teams, this
 * step is wider than one byte, so umpire's offset cannot be worked out from this entry alone.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.type_session: StringResource by lazy {
      StringResource(
  id = "string:type_session", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26072, 36),
  ),
  key = "type_session",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.umpire: StringResource by lazy {
      StringResource(
  id = "string:umpire", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26123, 22),
  ),
  key = "umpire",
)
    }

/**
 * undo is 20 bytes, 26146 through 26165, and upcoming begins at 26167. Short keys still follow the
 * same size-plus-one step as the long message entries.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.undo: StringResource by lazy {
      StringResource(
  id = "string:undo", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26146, 20),
  ),
  key = "undo",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.upcoming: StringResource by lazy {
      StringResource(
  id = "string:upcoming", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26167, 28),
  ),
  key = "upcoming",
)
    }

/**
 * update sits at 26780, after all six update_ entries, which together occupy 26196 through 26778.
 * A change in any of those six ranges moves update's offset as well.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.update: StringResource by lazy {
      StringResource(
  id = "string:update", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26780, 22),
  ),
  key = "update",
)
    }

/**
 * The six update_ message ranges run back to back. This one covers 26196 through 26301, and
 * update_match_entry_success starts at 26303, the same size-plus-one step.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.update_match_entry_failure: StringResource by lazy {
      StringResource(
  id = "string:update_match_entry_failure", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26196, 106),
  ),
  key = "update_match_entry_failure",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.update_match_entry_success: StringResource by lazy {
      StringResource(
  id = "string:update_match_entry_success", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26303, 70),
  ),
  key = "update_match_entry_success",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.update_session_msg_alert_failure: StringResource by lazy {
      StringResource(
  id = "string:update_session_msg_alert_failure", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26374, 124),
  ),
  key = "update_session_msg_alert_failure",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.update_session_msg_alert_success: StringResource by lazy {
      StringResource(
  id = "string:update_session_msg_alert_success", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26499, 80),
  ),
  key = "update_session_msg_alert_success",
)
    }

/**
 * 26580 + 117 = 26697, so the soda success entry starts at 26698. The sizes of the failure and
 * success entries differ, so each has to be taken from the file rather than copied across.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.update_session_soda_msg_alert_failure: StringResource by lazy {
      StringResource(
  id = "string:update_session_soda_msg_alert_failure", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26580, 117),
  ),
  key = "update_session_soda_msg_alert_failure",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.update_session_soda_msg_alert_success: StringResource by lazy {
      StringResource(
  id = "string:update_session_soda_msg_alert_success", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26698, 81),
  ),
  key = "update_session_soda_msg_alert_success",
)
    }

/**
 * The key keeps its mixed case, and id and key compare as exact strings. userName is therefore
 * distinct from any underscore form, and renaming it changes both the property and the id. Its
 * bytes run from 26803 through 26830.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.userName: StringResource by lazy {
      StringResource(
  id = "string:userName", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26803, 28),
  ),
  key = "userName",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.user_info: StringResource by lazy {
      StringResource(
  id = "string:user_info", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26832, 29),
  ),
  key = "user_info",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.user_login: StringResource by lazy {
      StringResource(
  id = "string:user_login", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26926, 34),
  ),
  key = "user_login",
)
    }

/**
 * user_login_successfully, at 26862, comes before user_login at 26926, whose range begins one byte
 * after this entry's last byte, 26924.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.user_login_successfully: StringResource by lazy {
      StringResource(
  id = "string:user_login_successfully", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26862, 63),
  ),
  key = "user_login_successfully",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.user_preferences: StringResource by lazy {
      StringResource(
  id = "string:user_preferences", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 26961, 48),
  ),
  key = "user_preferences",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.user_profile: StringResource by lazy {
      StringResource(
  id = "string:user_profile", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27010, 36),
  ),
  key = "user_profile",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.user_side_entry: StringResource by lazy {
      StringResource(
  id = "string:user_side_entry", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27047, 43),
  ),
  key = "user_side_entry",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.user_u_id: StringResource by lazy {
      StringResource(
  id = "string:user_u_id", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27091, 29),
  ),
  key = "user_u_id",
)
    }

/**
 * valid_country_code spans 27121 through 27190, and valid_mobile_no follows at 27192. The step is
 * again size plus one.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.valid_country_code: StringResource by lazy {
      StringResource(
  id = "string:valid_country_code", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27121, 70),
  ),
  key = "valid_country_code",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.valid_mobile_no: StringResource by lazy {
      StringResource(
  id = "string:valid_mobile_no", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27192, 55),
  ),
  key = "valid_mobile_no",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.venue: StringResource by lazy {
      StringResource(
  id = "string:venue", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27284, 21),
  ),
  key = "venue",
)
    }

/**
 * venue_guide comes before venue in the file. It spans 27248 through 27282, and venue follows at
 * 27284, another case where the longer key takes the lower offset.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.venue_guide: StringResource by lazy {
      StringResource(
  id = "string:venue_guide", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27248, 35),
  ),
  key = "venue_guide",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.verification: StringResource by lazy {
      StringResource(
  id = "string:verification", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27306, 36),
  ),
  key = "verification",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.verify: StringResource by lazy {
      StringResource(
  id = "string:verify", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27343, 22),
  ),
  key = "verify",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.view_all: StringResource by lazy {
      StringResource(
  id = "string:view_all", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27366, 28),
  ),
  key = "view_all",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.volume: StringResource by lazy {
      StringResource(
  id = "string:volume", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27395, 22),
  ),
  key = "volume",
)
    }

/**
 * vs has a size of 14, one of the smallest here, covering 27418 through 27431. whatsapp_us follows
 * at 27433.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.vs: StringResource by lazy {
      StringResource(
  id = "string:vs", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27418, 14),
  ),
  key = "vs",
)
    }

/**
 * w sits at 27607, after writable, which spans 27578 through 27605. Its 13 bytes end at 27619, and
 * y_n follows at 27621.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.w: StringResource by lazy {
      StringResource(
  id = "string:w", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27607, 13),
  ),
  key = "w",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.whatsapp_us: StringResource by lazy {
      StringResource(
  id = "string:whatsapp_us", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27433, 35),
  ),
  key = "whatsapp_us",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.wickets: StringResource by lazy {
      StringResource(
  id = "string:wickets", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27469, 27),
  ),
  key = "wickets",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.winner: StringResource by lazy {
      StringResource(
  id = "string:winner", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27539, 22),
  ),
  key = "winner",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.winner_team_title: StringResource by lazy {
      StringResource(
  id = "string:winner_team_title", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27497, 41),
  ),
  key = "winner_team_title",
)
    }

/**
 * wkt, at 27562 for 15 bytes, ends at 27576. writable then begins at 27578, so the wkt, writable
 * and w ranges form one unbroken run with single-byte steps.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.wkt: StringResource by lazy {
      StringResource(
  id = "string:wkt", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27562, 15),
  ),
  key = "wkt",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.writable: StringResource by lazy {
      StringResource(
  id = "string:writable", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27578, 28),
  ),
  key = "writable",
)
    }

/**
 * y has the highest offset in this file. Its range, 27855 through 27867, ends the run of ranges
 * declared here, even though y is not the last property.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.y: StringResource by lazy {
      StringResource(
  id = "string:y", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27855, 13),
  ),
  key = "y",
)
    }

/**
 * y_n, at 27621 with size 15, ends at 27635. yes_or_no follows at 27637, then yes_y_amp_no_n at
 * 27663.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.y_n: StringResource by lazy {
      StringResource(
  id = "string:y_n", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27621, 15),
  ),
  key = "y_n",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.yes: StringResource by lazy {
      StringResource(
  id = "string:yes", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27714, 15),
  ),
  key = "yes",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.yes_or_no: StringResource by lazy {
      StringResource(
  id = "string:yes_or_no", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27637, 25),
  ),
  key = "yes_or_no",
)
    }

/**
 * yes_y_amp_no_n spans 27663 through 27712. yes, at 27714, follows it even though its key is
 * shorter.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.yes_y_amp_no_n: StringResource by lazy {
      StringResource(
  id = "string:yes_y_amp_no_n", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27663, 50),
  ),
  key = "yes_y_amp_no_n",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.yet_bat: StringResource by lazy {
      StringResource(
  id = "string:yet_bat", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27730, 31),
  ),
  key = "yet_bat",
)
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.yet_to_bat: StringResource by lazy {
      StringResource(
  id = "string:yet_to_bat", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27805, 34),
  ),
  key = "yet_to_bat",
)
    }

/**
 * yet_to_bat_emo, at 27762, comes before yet_to_bat, at 27805. 27762 + 42 = 27804, so the two stay
 * one byte apart.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.yet_to_bat_emo: StringResource by lazy {
      StringResource(
  id = "string:yet_to_bat_emo", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27762, 42),
  ),
  key = "yet_to_bat_emo",
)
    }

/**
 * yn, at 27840 with 14 bytes, ends at 27853, just before y at 27855. It is a separate key from
 * y_n, which has its own range at 27621, so neither handle can stand in for the other.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.yn: StringResource by lazy {
      StringResource(
  id = "string:yn", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 27840, 14),
  ),
  key = "yn",
)
    }
