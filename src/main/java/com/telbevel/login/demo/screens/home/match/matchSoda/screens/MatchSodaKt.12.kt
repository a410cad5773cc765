/*
 * Adds one match entry to a lazy list as two entries: a sticky header card for the entry's party,
 * then an item holding the amount footer. The header reads its expanded flag from expandedMap
 * using the same key it registers with stickyHeader. It reports changes only through
 * onToggleExpand, so the caller owns and updates that map. showPrintPreview gates both the VERIFY
 * ALL text and the DELETE button, while PDF is always shown. The amount item picks one of three
 * row layouts from the party's tpID and resultTblModel.gameId.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.basicCard
import com.cricket.util.basicTxt
import com.cricket.util.primaryBtn
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel

/**
 * The opt-in is required because stickyHeader is an experimental foundation API; callers invoke
 * this inside a lazy list content block, once per entry.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.matchSodaItem(
    model: MatchEntryListModel,
    resultTblModel: ResultTblModel,
    showPrintPreview: Boolean,
    expandedMap: Map<Any, Boolean>,
    onToggleExpand: (Boolean) -> Unit,
    onPrimaryActionClick: () -> Unit,
    onSecondaryActionClick: () -> Unit,
) {
    // Compose lazy lists require keys that are unique across the list, so two entries sharing a
    // party id would clash. The lookup below must use this exact expression to find the entry's
    // flag.
    stickyHeader(key = model.partyModel?.party?.partyID ?: model.hashCode()) {
        // A party without an id is looked up by the model's hash code
        val isExpanded =
            expandedMap[model.partyModel?.party?.partyID ?: model.hashCode()] ?: false
        // animateItem lets the header animate when entries are added, removed or reordered.
        basicCard(
            modifier = Modifier.animateItem().focusProperties {
                canFocus = false // card itself is not focusable
            },
            content = {
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Suffix rule: isTP equal to 1 gives " (TP)". Otherwise an empty tpID gives
                    // nothing, and any other tpID gives " (P) " with its trailing space; that
                    // includes a null tpID or a missing party game. A missing party name shows as
                    // an empty string.
                    basicTxt(
                        "${model.partyModel?.party?.partyName ?: ""}${
                            if (model.partyModel?.party?.isTP == 1) {
                                " (TP)"
                            } else {
                                if (model.partyModel?.partyGame?.tpID == "") {
                                    ""
                                } else {
                                    " (P) "
                                }
                            }
                        }", style = MaterialTheme.typography.bodyMedium
                    )

                    AnimatedVisibility(
                        model.arrRecordPerParty?.any {
                            it.isDelete == 0 && it.isUpdate == 0
                        } == true && showPrintPreview == true
                    ) {
                        val primaryColor = MaterialTheme.colorScheme.primary
                        // Clicking sends the negation of the current flag, so false becomes true.
                        // The card changes only once the caller writes that value into expandedMap
                        // and recomposes.
                        Text(
                            text = "VERIFY ALL",
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.Companion.clickable { onToggleExpand(!isExpanded) }
                        )
                    }
                }
            },
            paddingVal = PaddingValues(horizontal = 10.dp),
            shape = RectangleShape,
            containerColor = MaterialTheme.colorScheme.surface,
            bottomContent = {
                primaryBtn(
                    onClick = onPrimaryActionClick,
                    modifier = Modifier.Companion.focusProperties {
                        canFocus = false // primary action not focusable
                    },
                    content = {
                        Text(text = "PDF")
                    }
                )
                if (showPrintPreview) {
                    // DELETE appears only when showPrintPreview is true, next to the PDF button
                    // that is always present.
                    primaryBtn(
                        onClick = onSecondaryActionClick,
                        modifier = Modifier.Companion.focusProperties {
                            canFocus = false // secondary action not focusable
                        },
                        content = {
                            Text(text = "DELETE")
                        }
                    )
                }
            },
            elevation = 0.dp,
        )
    }

    item {
        when {
            (model.partyModel?.partyGame?.tpID ?: "") == "" -> {
                // Here a null tpID is treated like an empty one, so entries without a party game
                // use the plain cell row. Missing footer amounts default to 0.0.
                AmountCellRow(
                    amountLeft = model.amountFooter?.amountLeft ?: 0.0,
                    amountRight = model.amountFooter?.amountRight ?: 0.0,
                    amountTV = model.amountFooter?.amountCenter ?: 0.0,
                    isTestMatchType = resultTblModel.gameId == 2,
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .animateItem(),
                )
            }

            else -> {
                // gameId 2 chooses the Test expandable row, and every other id, including unknown
                // ones, falls to the ODI row. Both rows receive the footer as it is, possibly
                // null.
                if (resultTblModel.gameId == 2) {
                    AmountRowTestExpandable(
                        amountFooters = model.amountFooter,
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .animateItem()
                    )
                } else {
                    AmountRowOdiExpandable(
                        amountFooters = model.amountFooter,
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .animateItem()
                    )
                }
            }
        }
    }
}
