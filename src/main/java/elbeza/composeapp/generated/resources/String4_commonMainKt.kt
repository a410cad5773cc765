/*
 * Publishes handles to string resources for Compose Multiplatform as extension properties on
 * `Res.string`. Each handle is a `StringResource` built by a private factory. The factory records
 * the resource id, the key, and one `ResourceItem` that gives the path of the shared
 * `strings.commonMain.cvr` file plus a byte offset and size inside it. The factories do not run
 * when the file loads: each one is wrapped in a private `Lazy`, and a public getter reads
 * `.value`. The first read therefore builds the object, and later reads return that same instance.
 * Reading the text is left to the Compose resources runtime, which uses the offset and size to
 * pick the entry out of the file.
 */
package elbeza.composeapp.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Wraps the factory in `kotlin.lazy` with its default synchronized mode. The first `.value` read
 * runs `createPleaseEnterOneOfThemThirdPartyCommissionInfo` under a lock and stores the result,
 * and every later read returns the stored instance without running the factory again. If the
 * factory throws, nothing is stored and the next read runs it again. Every `...Lazy` field in this
 * file is built this way from the `create...` function with the matching name.
 */
private val pleaseEnterOneOfThemThirdPartyCommissionInfoLazy: Lazy<StringResource> = lazy(::createPleaseEnterOneOfThemThirdPartyCommissionInfo)

/**
 * Read by the `Res.string.pleaseEnterThisDigitToConfirmDelete` getter below. Because the field is
 * private, that getter is the only way code outside this file reaches the cached instance.
 */
private val pleaseEnterThisDigitToConfirmDeleteLazy: Lazy<StringResource> = lazy(::createPleaseEnterThisDigitToConfirmDelete)

/**
 * Backs the getter `please_select_check_graph_tab` near the end of the file, which uses
 * snake_case. Callers must spell the property with underscores to reach this handle.
 */
private val pleaseSelectCheckGraphTabLazy: Lazy<StringResource> = lazy(::createPleaseSelectCheckGraphTab)

/**
 * Paired with `pleaseSelectToPartyLazy` on the next field. The two keys are separate resources
 * with neighbouring entries in the `.cvr` file, at offsets 19057 and 19122, so mixing up the
 * fields mixes up which entry is read.
 */
private val pleaseSelectFromPartyLazy: Lazy<StringResource> = lazy(::createPleaseSelectFromParty)

private val pleaseSelectToPartyLazy: Lazy<StringResource> = lazy(::createPleaseSelectToParty)

private val pleaseSelectValidPartyLazy: Lazy<StringResource> = lazy(::createPleaseSelectValidParty)

/**
 * Backs the camelCase getter `pleaseSelectValidThirdParty`. The field just above it holds key
 * `please_select_valid_party`, a separate resource with its own entry at 19185, against 19259
 * here.
 */
private val pleaseSelectValidThirdPartyLazy: Lazy<StringResource> = lazy(::createPleaseSelectValidThirdParty)

/**
 * Key `point_table`, reached through the snake_case getter `point_table`, so the property name and
 * the key are spelled alike.
 */
private val pointTableLazy: Lazy<StringResource> = lazy(::createPointTable)

private val previousLazy: Lazy<StringResource> = lazy(::createPrevious)

/**
 * Feeds the getter `privacy_policy`. Like every field here, it holds a handle that locates the
 * text, not the text itself, so building it reads nothing from the file.
 */
private val privacyPolicyLazy: Lazy<StringResource> = lazy(::createPrivacyPolicy)

private val profileLazy: Lazy<StringResource> = lazy(::createProfile)

private val profitLossReportLazy: Lazy<StringResource> = lazy(::createProfitLossReport)

private val prtyLazy: Lazy<StringResource> = lazy(::createPrty)

/**
 * Key `pt`, separate from `pts` on the next field. Their entries sit side by side in the file in
 * the opposite order: `pts` at 19559 and `pt` at 19575.
 */
private val ptLazy: Lazy<StringResource> = lazy(::createPt)

private val ptsLazy: Lazy<StringResource> = lazy(::createPts)

/**
 * Key `purchase_date`, separate from `purchase_date_application` two fields down, even though one
 * key is a prefix of the other. Each factory carries its own offset, so the shared prefix plays no
 * part in which entry is read.
 */
private val purchaseDateLazy: Lazy<StringResource> = lazy(::createPurchaseDate)

private val purchaseDateApplicationLazy: Lazy<StringResource> = lazy(::createPurchaseDateApplication)

private val purchaseDurationLazy: Lazy<StringResource> = lazy(::createPurchaseDuration)

private val purchaseTitleLazy: Lazy<StringResource> = lazy(::createPurchaseTitle)

/**
 * Key `r`, built by `createR`. Its `.cvr` entry at offset 20654 sits after the entry for `run`,
 * not beside the ones for `r_b` and `r_x_b`.
 */
private val rLazy: Lazy<StringResource> = lazy(::createR)

private val rBLazy: Lazy<StringResource> = lazy(::createRB)

private val rXBLazy: Lazy<StringResource> = lazy(::createRXB)

/**
 * Key `rate`. The handles for `rate_greater` and `rate_us` on the next two fields point at entries
 * that come before this one in the file (19859 and 19896, against 19924).
 */
private val rateLazy: Lazy<StringResource> = lazy(::createRate)

private val rateGreaterLazy: Lazy<StringResource> = lazy(::createRateGreater)

private val rateUsLazy: Lazy<StringResource> = lazy(::createRateUs)

private val readOnlyLazy: Lazy<StringResource> = lazy(::createReadOnly)

/**
 * Key `recall`. The four `recall_*` fields after it hold separate resources whose entries start
 * between 20002 and 20233, all ahead of this key's entry at 20276.
 */
private val recallLazy: Lazy<StringResource> = lazy(::createRecall)

private val recallFailureLazy: Lazy<StringResource> = lazy(::createRecallFailure)

private val recallMatchHistoryMsgLazy: Lazy<StringResource> = lazy(::createRecallMatchHistoryMsg)

private val recallSessionHistoryMsgLazy: Lazy<StringResource> = lazy(::createRecallSessionHistoryMsg)

private val recallSuccessLazy: Lazy<StringResource> = lazy(::createRecallSuccess)

private val recentLazy: Lazy<StringResource> = lazy(::createRecent)

private val referralLazy: Lazy<StringResource> = lazy(::createReferral)

private val referralCodeLazy: Lazy<StringResource> = lazy(::createReferralCode)

private val referralPointsLazy: Lazy<StringResource> = lazy(::createReferralPoints)

/**
 * Key `refree`, used as written. It has its own entry at offset 20437 and shares none with the
 * `referral*` keys.
 */
private val refreeLazy: Lazy<StringResource> = lazy(::createRefree)

private val refreshUserInfoLazy: Lazy<StringResource> = lazy(::createRefreshUserInfo)

private val remarksLazy: Lazy<StringResource> = lazy(::createRemarks)

private val reportLazy: Lazy<StringResource> = lazy(::createReport)

private val rightButtonLazy: Lazy<StringResource> = lazy(::createRightButton)

/**
 * Key `rr`. Its 14-byte entry starts at 20602 and ends just before `run_hint` at 20617, since
 * 20602 + 14 = 20616.
 */
private val rrLazy: Lazy<StringResource> = lazy(::createRr)

private val runLazy: Lazy<StringResource> = lazy(::createRun)

private val runHintLazy: Lazy<StringResource> = lazy(::createRunHint)

/**
 * Key `s_hawala`. The camelCase getter is `sHawala`: the leading lowercase `s` stays and the
 * underscore is dropped.
 */
private val sHawalaLazy: Lazy<StringResource> = lazy(::createSHawala)

private val saveLazy: Lazy<StringResource> = lazy(::createSave)

private val saveUserNamePasswordLazy: Lazy<StringResource> = lazy(::createSaveUserNamePassword)

/**
 * Key `score`. The `scorecard` key on the next field is a different resource whose entry ends just
 * before this one (20790 + 29 = 20819, one byte short of 20820).
 */
private val scoreLazy: Lazy<StringResource> = lazy(::createScore)

private val scorecardLazy: Lazy<StringResource> = lazy(::createScorecard)

private val searchGameOrSelectItLazy: Lazy<StringResource> = lazy(::createSearchGameOrSelectIt)

private val searchPartyHintLazy: Lazy<StringResource> = lazy(::createSearchPartyHint)

private val secondFragmentLabelLazy: Lazy<StringResource> = lazy(::createSecondFragmentLabel)

private val secureCodeLazy: Lazy<StringResource> = lazy(::createSecureCode)

private val selectAllLazy: Lazy<StringResource> = lazy(::createSelectAll)

private val selectCountryCodeLazy: Lazy<StringResource> = lazy(::createSelectCountryCode)

private val selectEndDateLazy: Lazy<StringResource> = lazy(::createSelectEndDate)

private val selectGameLazy: Lazy<StringResource> = lazy(::createSelectGame)

private val selectPartyNameLazy: Lazy<StringResource> = lazy(::createSelectPartyName)

private val selectStartDateLazy: Lazy<StringResource> = lazy(::createSelectStartDate)

private val selectThemeLazy: Lazy<StringResource> = lazy(::createSelectTheme)

private val selectTimeLazy: Lazy<StringResource> = lazy(::createSelectTime)

private val selectWinnerTeamLazy: Lazy<StringResource> = lazy(::createSelectWinnerTeam)

/**
 * Key `selef`, separate from `self` on `selfLazy` two lines down. The two point at different
 * entries (21426 and 21715), so using the wrong field compiles and reads the other resource.
 */
private val selefLazy: Lazy<StringResource> = lazy(::createSelef)

private val selfLazy: Lazy<StringResource> = lazy(::createSelf)

/**
 * Key `self_Soda` with a capital S, while its getter is spelled `selfSoda`. The id and key in the
 * factory keep the capital exactly as written.
 */
private val selfSodaLazy: Lazy<StringResource> = lazy(::createSelfSoda)

private val selfHawalaEditMsgLazy: Lazy<StringResource> = lazy(::createSelfHawalaEditMsg)

private val selfPartyMsgSelectedGameReportLazy: Lazy<StringResource> = lazy(::createSelfPartyMsgSelectedGameReport)

private val selfSideEntryLazy: Lazy<StringResource> = lazy(::createSelfSideEntry)

private val seriesLazy: Lazy<StringResource> = lazy(::createSeries)

private val seriesInfoLazy: Lazy<StringResource> = lazy(::createSeriesInfo)

/**
 * Key `session`. The `session_*` fields after it point at entries that start between 21795 and
 * 22157, all before this key's entry at 22194.
 */
private val sessionLazy: Lazy<StringResource> = lazy(::createSession)

private val sessionCommissionLazy: Lazy<StringResource> = lazy(::createSessionCommission)

private val sessionDeletedSuccessLazy: Lazy<StringResource> = lazy(::createSessionDeletedSuccess)

private val sessionEntryLazy: Lazy<StringResource> = lazy(::createSessionEntry)

private val sessionEntryDetailLazy: Lazy<StringResource> = lazy(::createSessionEntryDetail)

private val sessionListLazy: Lazy<StringResource> = lazy(::createSessionList)

private val sessionNameLazy: Lazy<StringResource> = lazy(::createSessionName)

private val sessionNotAvailableLazy: Lazy<StringResource> = lazy(::createSessionNotAvailable)

private val sessionSodaLazy: Lazy<StringResource> = lazy(::createSessionSoda)

private val settingsLazy: Lazy<StringResource> = lazy(::createSettings)

private val shareLazy: Lazy<StringResource> = lazy(::createShare)

/**
 * Key `share_to_iphone`. Its entry ends exactly one byte before the entry for `share`, since 22251
 * + 43 = 22294 and `share` starts at 22295.
 */
private val shareToIphoneLazy: Lazy<StringResource> = lazy(::createShareToIphone)

private val shortAmountLazy: Lazy<StringResource> = lazy(::createShortAmount)

private val shortcutLazy: Lazy<StringResource> = lazy(::createShortcut)

private val showReportLazy: Lazy<StringResource> = lazy(::createShowReport)

private val signupLazy: Lazy<StringResource> = lazy(::createSignup)

private val smallAdsLazy: Lazy<StringResource> = lazy(::createSmallAds)

private val smartAmountLazy: Lazy<StringResource> = lazy(::createSmartAmount)

private val smartAmountEntryLazy: Lazy<StringResource> = lazy(::createSmartAmountEntry)

private val sodaAmountFormatLazy: Lazy<StringResource> = lazy(::createSodaAmountFormat)

/**
 * Key `squads`. The `squads_not_available` entry on the next field precedes it in the file (22631
 * + 64 = 22695, then `squads` at 22696).
 */
private val squadsLazy: Lazy<StringResource> = lazy(::createSquads)

private val squadsNotAvailableLazy: Lazy<StringResource> = lazy(::createSquadsNotAvailable)

/**
 * Key `sr`. Its 14-byte entry starts at 22719, right after `squads` (22696 + 22 = 22718).
 */
private val srLazy: Lazy<StringResource> = lazy(::createSr)

private val startDateLazy: Lazy<StringResource> = lazy(::createStartDate)

private val statusCompletedLazy: Lazy<StringResource> = lazy(::createStatusCompleted)

private val statusUpcomingLazy: Lazy<StringResource> = lazy(::createStatusUpcoming)

private val successLazy: Lazy<StringResource> = lazy(::createSuccess)

/**
 * Key `t`. Its entry at 26109 lies far beyond the other offsets built here, so it is not next to
 * `take` (22870) in the file.
 */
private val tLazy: Lazy<StringResource> = lazy(::createT)

private val takeLazy: Lazy<StringResource> = lazy(::createTake)

private val tapLazy: Lazy<StringResource> = lazy(::createTap)

/**
 * Backs `Res.string.team`, the last of the camelCase getters declared before the factories.
 */
private val teamLazy: Lazy<StringResource> = lazy(::createTeam)

/**
 * Extension property on `Res.string`, so call sites read
 * `Res.string.pleaseEnterThisDigitToConfirmDelete`. An extension property has no backing field, so
 * the getter returns the lazily built instance, creating it only on the first read. Every getter
 * in this file has this one-line shape.
 */
public val Res.string.pleaseEnterThisDigitToConfirmDelete: StringResource
  get() = pleaseEnterThisDigitToConfirmDeleteLazy.value

/**
 * Returns the same `StringResource` object on every read, so two reads of this property are equal
 * by identity as well as by value.
 */
public val Res.string.pleaseSelectValidThirdParty: StringResource
  get() = pleaseSelectValidThirdPartyLazy.value

public val Res.string.profile: StringResource
  get() = profileLazy.value

/**
 * The getter `profitLossReport` serves key `profit_loss_report`. Its name is the key with the
 * underscores dropped and each following letter capitalised.
 */
public val Res.string.profitLossReport: StringResource
  get() = profitLossReportLazy.value

public val Res.string.rate: StringResource
  get() = rateLazy.value

/**
 * `rateGreater` and `rateUs` below it resolve to keys `rate_greater` and `rate_us`, not to `rate`.
 * Each getter reaches only its own lazy field.
 */
public val Res.string.rateGreater: StringResource
  get() = rateGreaterLazy.value

public val Res.string.rateUs: StringResource
  get() = rateUsLazy.value

/**
 * Key `readOnly` already contains a capital letter, so here the property name and the key match
 * exactly.
 */
public val Res.string.readOnly: StringResource
  get() = readOnlyLazy.value

public val Res.string.recall: StringResource
  get() = recallLazy.value

/**
 * Resolved on demand: if no code reads `recallFailure`, `createRecallFailure` never runs and no
 * `StringResource` is allocated for it.
 */
public val Res.string.recallFailure: StringResource
  get() = recallFailureLazy.value

public val Res.string.recallMatchHistoryMsg: StringResource
  get() = recallMatchHistoryMsgLazy.value

public val Res.string.recallSessionHistoryMsg: StringResource
  get() = recallSessionHistoryMsgLazy.value

public val Res.string.recallSuccess: StringResource
  get() = recallSuccessLazy.value

public val Res.string.remarks: StringResource
  get() = remarksLazy.value

public val Res.string.report: StringResource
  get() = reportLazy.value

public val Res.string.run: StringResource
  get() = runLazy.value

/**
 * `sHawala` is the camelCase form of key `s_hawala`. Renaming the property leaves the key and the
 * `.cvr` entry unchanged.
 */
public val Res.string.sHawala: StringResource
  get() = sHawalaLazy.value

public val Res.string.save: StringResource
  get() = saveLazy.value

public val Res.string.saveUserNamePassword: StringResource
  get() = saveUserNamePasswordLazy.value

public val Res.string.secureCode: StringResource
  get() = secureCodeLazy.value

public val Res.string.selectAll: StringResource
  get() = selectAllLazy.value

public val Res.string.selectGame: StringResource
  get() = selectGameLazy.value

public val Res.string.selectPartyName: StringResource
  get() = selectPartyNameLazy.value

public val Res.string.selectWinnerTeam: StringResource
  get() = selectWinnerTeamLazy.value

/**
 * `self` reaches key `self` at offset 21715, a different entry from the one held by the `selef`
 * field at 21426.
 */
public val Res.string.self: StringResource
  get() = selfLazy.value

/**
 * Returns the handle whose id and key are `self_Soda`, with the capital S kept.
 */
public val Res.string.selfSoda: StringResource
  get() = selfSodaLazy.value

public val Res.string.selfPartyMsgSelectedGameReport: StringResource
  get() = selfPartyMsgSelectedGameReportLazy.value

/**
 * Returns key `session` only. Each `session_*` key has its own field and factory.
 */
public val Res.string.session: StringResource
  get() = sessionLazy.value

public val Res.string.sessionName: StringResource
  get() = sessionNameLazy.value

public val Res.string.sessionSoda: StringResource
  get() = sessionSodaLazy.value

public val Res.string.settings: StringResource
  get() = settingsLazy.value

public val Res.string.share: StringResource
  get() = shareLazy.value

public val Res.string.shortcut: StringResource
  get() = shortcutLazy.value

public val Res.string.showReport: StringResource
  get() = showReportLazy.value

public val Res.string.smartAmount: StringResource
  get() = smartAmountLazy.value

public val Res.string.smartAmountEntry: StringResource
  get() = smartAmountEntryLazy.value

/**
 * `take`, `tap` and `team` end the camelCase getters. The snake_case getters come after the
 * factories.
 */
public val Res.string.take: StringResource
  get() = takeLazy.value

public val Res.string.tap: StringResource
  get() = tapLazy.value

public val Res.string.team: StringResource
  get() = teamLazy.value

/**
 * Builds the handle for key `please_enter_one_of_them_thirdParty_commission_info`. The id is the
 * key with a `string:` prefix, a pattern every factory here follows. The single `ResourceItem` has
 * an empty qualifier set, so it is the only candidate the runtime can choose for any environment.
 * Its entry spans bytes 18709 to 18827 (offset 18709, size 119).
 */
private fun createPleaseEnterOneOfThemThirdPartyCommissionInfo(): StringResource =
    StringResource(
  id = "string:please_enter_one_of_them_thirdParty_commission_info", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      18709, 
      119)), 
    key = "please_enter_one_of_them_thirdParty_commission_info", 
    )

/**
 * Offset 18829 is one byte past the end of the previous entry (18709 + 119 = 18828). Most
 * neighbouring entries here line up the same way: the next offset is offset + size + 1. Offset and
 * size must match the `.cvr` file, or the runtime reads part of another entry.
 */
private fun createPleaseEnterThisDigitToConfirmDelete(): StringResource =
    StringResource(
  id = "string:please_enter_this_digit_to_confirm_delete", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      18829, 
      141)), 
    key = "please_enter_this_digit_to_confirm_delete", 
    )

/**
 * Same shape with a different key and range: bytes 18971 to 19055, since 18971 + 85 − 1 = 19055.
 */
private fun createPleaseSelectCheckGraphTab(): StringResource =
    StringResource(
  id = "string:please_select_check_graph_tab", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      18971, 
      85)), 
    key = "please_select_check_graph_tab", 
    )

private fun createPleaseSelectFromParty(): StringResource =
    StringResource(
  id = "string:please_select_from_party", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19057, 
      64)), 
    key = "please_select_from_party", 
    )

private fun createPleaseSelectToParty(): StringResource =
    StringResource(
  id = "string:please_select_to_party", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19122, 
      62)), 
    key = "please_select_to_party", 
    )

private fun createPleaseSelectValidParty(): StringResource =
    StringResource(
  id = "string:please_select_valid_party", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19185, 
      73)), 
    key = "please_select_valid_party", 
    )

private fun createPleaseSelectValidThirdParty(): StringResource =
    StringResource(
  id = "string:please_select_valid_third_party", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19259, 
      83)), 
    key = "please_select_valid_third_party", 
    )

/**
 * The `point_table` entry is 35 bytes from 19343, ending at 19377. One byte, 19378, is left before
 * `previous` starts at 19379.
 */
private fun createPointTable(): StringResource =
    StringResource(
  id = "string:point_table", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19343, 
      35)), 
    key = "point_table", 
    )

private fun createPrevious(): StringResource =
    StringResource(
  id = "string:previous", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19379, 
      28)), 
    key = "previous", 
    )

private fun createPrivacyPolicy(): StringResource =
    StringResource(
  id = "string:privacy_policy", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19408, 
      42)), 
    key = "privacy_policy", 
    )

private fun createProfile(): StringResource =
    StringResource(
  id = "string:profile", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19451, 
      27)), 
    key = "profile", 
    )

private fun createProfitLossReport(): StringResource =
    StringResource(
  id = "string:profit_loss_report", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19479, 
      58)), 
    key = "profit_loss_report", 
    )

/**
 * Builds the handle for key `prty` exactly as written. Its 20-byte entry runs from 19538 to 19557.
 */
private fun createPrty(): StringResource =
    StringResource(
  id = "string:prty", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19538, 
      20)), 
    key = "prty", 
    )

/**
 * Declared before `createPts` but points to a later offset (19575 against 19559). Declaration
 * order has no effect, because each item carries an absolute offset into the file.
 */
private fun createPt(): StringResource =
    StringResource(
  id = "string:pt", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19575, 
      14)), 
    key = "pt", 
    )

/**
 * 19559 + 15 = 19574, so this entry ends just before `pt` begins at 19575.
 */
private fun createPts(): StringResource =
    StringResource(
  id = "string:pts", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19559, 
      15)), 
    key = "pts", 
    )

private fun createPurchaseDate(): StringResource =
    StringResource(
  id = "string:purchase_date", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19660, 
      41)), 
    key = "purchase_date", 
    )

/**
 * 19590 + 69 = 19659, one byte short of `purchase_date` at 19660. The longer key's entry comes
 * first in the file.
 */
private fun createPurchaseDateApplication(): StringResource =
    StringResource(
  id = "string:purchase_date_application", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19590, 
      69)), 
    key = "purchase_date_application", 
    )

private fun createPurchaseDuration(): StringResource =
    StringResource(
  id = "string:purchase_duration", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19702, 
      49)), 
    key = "purchase_duration", 
    )

private fun createPurchaseTitle(): StringResource =
    StringResource(
  id = "string:purchase_title", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19752, 
      54)), 
    key = "purchase_title", 
    )

/**
 * The entry for key `r` starts at 20654, one byte past the end of `run` (20638 + 15 = 20653). It
 * is the only factory here that points into that part of the file for an `r`-prefixed key.
 */
private fun createR(): StringResource =
    StringResource(
  id = "string:r", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20654, 
      13)), 
    key = "r", 
    )

/**
 * Key `r_b`: 15 bytes from 19821. The entry for `r_x_b` follows at 19837, since 19821 + 15 =
 * 19836.
 */
private fun createRB(): StringResource =
    StringResource(
  id = "string:r_b", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19821, 
      15)), 
    key = "r_b", 
    )

private fun createRXB(): StringResource =
    StringResource(
  id = "string:r_x_b", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19837, 
      21)), 
    key = "r_x_b", 
    )

/**
 * Key `rate` starts at 19924, directly after `rate_us` ends (19896 + 27 = 19923). The shorter key
 * again sits after its longer relatives.
 */
private fun createRate(): StringResource =
    StringResource(
  id = "string:rate", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19924, 
      20)), 
    key = "rate", 
    )

private fun createRateGreater(): StringResource =
    StringResource(
  id = "string:rate_greater", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19859, 
      36)), 
    key = "rate_greater", 
    )

private fun createRateUs(): StringResource =
    StringResource(
  id = "string:rate_us", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19896, 
      27)), 
    key = "rate_us", 
    )

/**
 * Id `string:readOnly` and key `readOnly` keep the capital O. The key is passed exactly as
 * written, without conversion to snake_case.
 */
private fun createReadOnly(): StringResource =
    StringResource(
  id = "string:readOnly", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      19945, 
      56)), 
    key = "readOnly", 
    )

/**
 * Key `recall` starts at 20276, one byte after `recall_success` ends (20233 + 42 = 20275).
 */
private fun createRecall(): StringResource =
    StringResource(
  id = "string:recall", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20276, 
      22)), 
    key = "recall", 
    )

private fun createRecallFailure(): StringResource =
    StringResource(
  id = "string:recall_failure", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20002, 
      42)), 
    key = "recall_failure", 
    )

private fun createRecallMatchHistoryMsg(): StringResource =
    StringResource(
  id = "string:recall_match_history_msg", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20045, 
      92)), 
    key = "recall_match_history_msg", 
    )

/**
 * A 94-byte entry from 20138 to 20231, one of the larger ranges in this file. Only the sizes 141,
 * 119 and 99 are bigger here.
 */
private fun createRecallSessionHistoryMsg(): StringResource =
    StringResource(
  id = "string:recall_session_history_msg", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20138, 
      94)), 
    key = "recall_session_history_msg", 
    )

private fun createRecallSuccess(): StringResource =
    StringResource(
  id = "string:recall_success", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20233, 
      42)), 
    key = "recall_success", 
    )

private fun createRecent(): StringResource =
    StringResource(
  id = "string:recent", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20299, 
      22)), 
    key = "recent", 
    )

private fun createReferral(): StringResource =
    StringResource(
  id = "string:referral", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20408, 
      28)), 
    key = "referral", 
    )

private fun createReferralCode(): StringResource =
    StringResource(
  id = "string:referral_code", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20322, 
      41)), 
    key = "referral_code", 
    )

private fun createReferralPoints(): StringResource =
    StringResource(
  id = "string:referral_points", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20364, 
      43)), 
    key = "referral_points", 
    )

/**
 * Builds key `refree`, used as written in both id and key. Its 26-byte entry starts at 20437, one
 * byte after `referral` ends (20408 + 28 = 20436).
 */
private fun createRefree(): StringResource =
    StringResource(
  id = "string:refree", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20437, 
      26)), 
    key = "refree", 
    )

private fun createRefreshUserInfo(): StringResource =
    StringResource(
  id = "string:refresh_user_info", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20464, 
      49)), 
    key = "refresh_user_info", 
    )

private fun createRemarks(): StringResource =
    StringResource(
  id = "string:remarks", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20514, 
      27)), 
    key = "remarks", 
    )

private fun createReport(): StringResource =
    StringResource(
  id = "string:report", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20542, 
      22)), 
    key = "report", 
    )

private fun createRightButton(): StringResource =
    StringResource(
  id = "string:right_button", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20565, 
      36)), 
    key = "right_button", 
    )

/**
 * Key `rr`: 14 bytes at 20602, which sits one byte after `right_button` ends (20565 + 36 = 20601).
 */
private fun createRr(): StringResource =
    StringResource(
  id = "string:rr", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20602, 
      14)), 
    key = "rr", 
    )

private fun createRun(): StringResource =
    StringResource(
  id = "string:run", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20638, 
      15)), 
    key = "run", 
    )

/**
 * Key `run_hint` ends at 20636 (20617 + 20 − 1), leaving one byte before `run` at 20638.
 */
private fun createRunHint(): StringResource =
    StringResource(
  id = "string:run_hint", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20617, 
      20)), 
    key = "run_hint", 
    )

/**
 * Key `s_hawala`: 36 bytes at 20668, one byte after the 13-byte `r` entry ends (20654 + 13 =
 * 20667).
 */
private fun createSHawala(): StringResource =
    StringResource(
  id = "string:s_hawala", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20668, 
      36)), 
    key = "s_hawala", 
    )

private fun createSave(): StringResource =
    StringResource(
  id = "string:save", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20769, 
      20)), 
    key = "save", 
    )

private fun createSaveUserNamePassword(): StringResource =
    StringResource(
  id = "string:save_user_name_password", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20705, 
      63)), 
    key = "save_user_name_password", 
    )

private fun createScore(): StringResource =
    StringResource(
  id = "string:score", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20820, 
      21)), 
    key = "score", 
    )

/**
 * Key `scorecard` at 20790 comes before `score` at 20820 in the file, the reverse of the order of
 * the two lazy fields above.
 */
private fun createScorecard(): StringResource =
    StringResource(
  id = "string:scorecard", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20790, 
      29)), 
    key = "scorecard", 
    )

private fun createSearchGameOrSelectIt(): StringResource =
    StringResource(
  id = "string:search_game_or_select_it", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20842, 
      64)), 
    key = "search_game_or_select_it", 
    )

private fun createSearchPartyHint(): StringResource =
    StringResource(
  id = "string:search_party_hint", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20907, 
      37)), 
    key = "search_party_hint", 
    )

private fun createSecondFragmentLabel(): StringResource =
    StringResource(
  id = "string:second_fragment_label", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20945, 
      49)), 
    key = "second_fragment_label", 
    )

private fun createSecureCode(): StringResource =
    StringResource(
  id = "string:secure_code", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      20995, 
      35)), 
    key = "secure_code", 
    )

private fun createSelectAll(): StringResource =
    StringResource(
  id = "string:select_all", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21031, 
      34)), 
    key = "select_all", 
    )

private fun createSelectCountryCode(): StringResource =
    StringResource(
  id = "string:select_country_code", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21066, 
      55)), 
    key = "select_country_code", 
    )

private fun createSelectEndDate(): StringResource =
    StringResource(
  id = "string:select_end_date", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21122, 
      43)), 
    key = "select_end_date", 
    )

private fun createSelectGame(): StringResource =
    StringResource(
  id = "string:select_game", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21166, 
      35)), 
    key = "select_game", 
    )

private fun createSelectPartyName(): StringResource =
    StringResource(
  id = "string:select_party_name", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21202, 
      49)), 
    key = "select_party_name", 
    )

private fun createSelectStartDate(): StringResource =
    StringResource(
  id = "string:select_start_date", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21252, 
      49)), 
    key = "select_start_date", 
    )

private fun createSelectTheme(): StringResource =
    StringResource(
  id = "string:select_theme", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21302, 
      36)), 
    key = "select_theme", 
    )

private fun createSelectTime(): StringResource =
    StringResource(
  id = "string:select_time", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21339, 
      35)), 
    key = "select_time", 
    )

private fun createSelectWinnerTeam(): StringResource =
    StringResource(
  id = "string:select_winner_team", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21375, 
      50)), 
    key = "select_winner_team", 
    )

/**
 * Key `selef`, spelled as written. Its entry at 21426 is separate from the one for `self` at
 * 21715.
 */
private fun createSelef(): StringResource =
    StringResource(
  id = "string:selef", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21426, 
      21)), 
    key = "selef", 
    )

/**
 * Key `self` starts at 21715, one byte after `self_side_entry` ends (21671 + 43 = 21714).
 */
private fun createSelf(): StringResource =
    StringResource(
  id = "string:self", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21715, 
      20)), 
    key = "self", 
    )

/**
 * Id and key are `self_Soda` with a capital S. Its 33-byte entry starts at 21448, one byte after
 * `selef` ends (21426 + 21 = 21447).
 */
private fun createSelfSoda(): StringResource =
    StringResource(
  id = "string:self_Soda", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21448, 
      33)), 
    key = "self_Soda", 
    )

private fun createSelfHawalaEditMsg(): StringResource =
    StringResource(
  id = "string:self_hawala_edit_msg", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21482, 
      88)), 
    key = "self_hawala_edit_msg", 
    )

/**
 * 99 bytes from 21571, one of the larger entries here. The largest is the 141-byte entry for
 * `please_enter_this_digit_to_confirm_delete`.
 */
private fun createSelfPartyMsgSelectedGameReport(): StringResource =
    StringResource(
  id = "string:self_party_msg_selected_game_report", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21571, 
      99)), 
    key = "self_party_msg_selected_game_report", 
    )

private fun createSelfSideEntry(): StringResource =
    StringResource(
  id = "string:self_side_entry", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21671, 
      43)), 
    key = "self_side_entry", 
    )

private fun createSeries(): StringResource =
    StringResource(
  id = "string:series", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21772, 
      22)), 
    key = "series", 
    )

private fun createSeriesInfo(): StringResource =
    StringResource(
  id = "string:series_info", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21736, 
      35)), 
    key = "series_info", 
    )

/**
 * Key `session` starts at 22194, one byte after `session_soda` ends (22157 + 36 = 22193).
 */
private fun createSession(): StringResource =
    StringResource(
  id = "string:session", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22194, 
      27)), 
    key = "session", 
    )

private fun createSessionCommission(): StringResource =
    StringResource(
  id = "string:session_commission", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21795, 
      50)), 
    key = "session_commission", 
    )

private fun createSessionDeletedSuccess(): StringResource =
    StringResource(
  id = "string:session_deleted_success", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21846, 
      71)), 
    key = "session_deleted_success", 
    )

private fun createSessionEntry(): StringResource =
    StringResource(
  id = "string:session_entry", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21975, 
      41)), 
    key = "session_entry", 
    )

private fun createSessionEntryDetail(): StringResource =
    StringResource(
  id = "string:session_entry_detail", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      21918, 
      56)), 
    key = "session_entry_detail", 
    )

private fun createSessionList(): StringResource =
    StringResource(
  id = "string:session_list", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22017, 
      36)), 
    key = "session_list", 
    )

private fun createSessionName(): StringResource =
    StringResource(
  id = "string:session_name", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22054, 
      36)), 
    key = "session_name", 
    )

private fun createSessionNotAvailable(): StringResource =
    StringResource(
  id = "string:session_not_available", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22091, 
      65)), 
    key = "session_not_available", 
    )

private fun createSessionSoda(): StringResource =
    StringResource(
  id = "string:session_soda", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22157, 
      36)), 
    key = "session_soda", 
    )

private fun createSettings(): StringResource =
    StringResource(
  id = "string:settings", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22222, 
      28)), 
    key = "settings", 
    )

private fun createShare(): StringResource =
    StringResource(
  id = "string:share", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22295, 
      21)), 
    key = "share", 
    )

/**
 * Key `share_to_iphone`: 43 bytes from 22251. The entry for `share` follows at 22295.
 */
private fun createShareToIphone(): StringResource =
    StringResource(
  id = "string:share_to_iphone", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22251, 
      43)), 
    key = "share_to_iphone", 
    )

private fun createShortAmount(): StringResource =
    StringResource(
  id = "string:short_amount", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22317, 
      40)), 
    key = "short_amount", 
    )

private fun createShortcut(): StringResource =
    StringResource(
  id = "string:shortcut", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22358, 
      28)), 
    key = "shortcut", 
    )

private fun createShowReport(): StringResource =
    StringResource(
  id = "string:show_report", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22387, 
      35)), 
    key = "show_report", 
    )

private fun createSignup(): StringResource =
    StringResource(
  id = "string:signup", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22423, 
      22)), 
    key = "signup", 
    )

private fun createSmallAds(): StringResource =
    StringResource(
  id = "string:small_ads", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22446, 
      41)), 
    key = "small_ads", 
    )

private fun createSmartAmount(): StringResource =
    StringResource(
  id = "string:smart_amount", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22539, 
      40)), 
    key = "smart_amount", 
    )

private fun createSmartAmountEntry(): StringResource =
    StringResource(
  id = "string:smart_amount_entry", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22488, 
      50)), 
    key = "smart_amount_entry", 
    )

/**
 * Key `soda_amount_format`: 50 bytes at 22580, one byte after `smart_amount` ends (22539 + 40 =
 * 22579).
 */
private fun createSodaAmountFormat(): StringResource =
    StringResource(
  id = "string:soda_amount_format", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22580, 
      50)), 
    key = "soda_amount_format", 
    )

/**
 * Key `squads` at 22696 follows `squads_not_available` (22631 + 64 = 22695).
 */
private fun createSquads(): StringResource =
    StringResource(
  id = "string:squads", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22696, 
      22)), 
    key = "squads", 
    )

private fun createSquadsNotAvailable(): StringResource =
    StringResource(
  id = "string:squads_not_available", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22631, 
      64)), 
    key = "squads_not_available", 
    )

/**
 * Key `sr`: 14 bytes at 22719, right after the 22-byte `squads` entry.
 */
private fun createSr(): StringResource =
    StringResource(
  id = "string:sr", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22719, 
      14)), 
    key = "sr", 
    )

private fun createStartDate(): StringResource =
    StringResource(
  id = "string:start_date", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22734, 
      34)), 
    key = "start_date", 
    )

private fun createStatusCompleted(): StringResource =
    StringResource(
  id = "string:status_completed", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22769, 
      36)), 
    key = "status_completed", 
    )

private fun createStatusUpcoming(): StringResource =
    StringResource(
  id = "string:status_upcoming", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22806, 
      35)), 
    key = "status_upcoming", 
    )

private fun createSuccess(): StringResource =
    StringResource(
  id = "string:success", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22842, 
      27)), 
    key = "success", 
    )

/**
 * Key `t` points to offset 26109, the highest in this file. Its entry is not next to any other
 * entry built here.
 */
private fun createT(): StringResource =
    StringResource(
  id = "string:t", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      26109, 
      13)), 
    key = "t", 
    )

private fun createTake(): StringResource =
    StringResource(
  id = "string:take", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22870, 
      20)), 
    key = "take", 
    )

private fun createTap(): StringResource =
    StringResource(
  id = "string:tap", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      22891, 
      31)), 
    key = "tap", 
    )

/**
 * Key `team` at 23301 is the second-highest offset in this file, after `t`.
 */
private fun createTeam(): StringResource =
    StringResource(
  id = "string:team", 
    items = setOf(ResourceItem(
      setOf(), 
      "composeResources/elbeza.composeapp.generated.resources/values/strings.commonMain.cvr", 
      23301, 
      20)), 
    key = "team", 
    )

/**
 * From here on the getters use the snake_case key (`please_select_check_graph_tab`) as the
 * property name instead of camelCase. Both kinds return the same sort of lazily built
 * `StringResource`, so call sites must use the spelling declared here.
 */
public val Res.string.please_select_check_graph_tab: StringResource
  get() = pleaseSelectCheckGraphTabLazy.value

public val Res.string.please_select_from_party: StringResource
  get() = pleaseSelectFromPartyLazy.value

public val Res.string.please_select_to_party: StringResource
  get() = pleaseSelectToPartyLazy.value

/**
 * The property name equals the key, so call sites read `Res.string.point_table`.
 */
public val Res.string.point_table: StringResource
  get() = pointTableLazy.value

public val Res.string.previous: StringResource
  get() = previousLazy.value

public val Res.string.privacy_policy: StringResource
  get() = privacyPolicyLazy.value

public val Res.string.prty: StringResource
  get() = prtyLazy.value

/**
 * Returns the handle for key `pts`. The `pt` field has its own factory and its own entry at 19575.
 */
public val Res.string.pts: StringResource
  get() = ptsLazy.value

/**
 * Reaches only key `purchase_date`. The `purchase_date_application` handle is separate, with its
 * own field and factory.
 */
public val Res.string.purchase_date: StringResource
  get() = purchaseDateLazy.value

public val Res.string.purchase_title: StringResource
  get() = purchaseTitleLazy.value

public val Res.string.recent: StringResource
  get() = recentLazy.value

public val Res.string.referral: StringResource
  get() = referralLazy.value

/**
 * The getter `referral_code` keeps the underscore. The `referral` getter just above has none to
 * keep, so both spelling styles give it the same name.
 */
public val Res.string.referral_code: StringResource
  get() = referralCodeLazy.value
