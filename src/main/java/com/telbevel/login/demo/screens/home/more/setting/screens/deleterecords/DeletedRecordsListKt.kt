package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.material.icons.rounded.SportsCricket
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.cricket.util.CricketContent
import com.cricket.util.CricketText
import com.cricket.util.CricketTextSimple

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.getAU
import elbeza.composeapp.generated.resources.getDelete
import elbeza.composeapp.generated.resources.getDeleteAllHistoryRecordMsg
import elbeza.composeapp.generated.resources.getDeleteAllHistoryRecordMsgParty
import elbeza.composeapp.generated.resources.getDeleteAllRecordMsg
import elbeza.composeapp.generated.resources.getDeleteAllRecords
import elbeza.composeapp.generated.resources.getDeleteGameHistoryRecords
import elbeza.composeapp.generated.resources.getDeleteGameHistoryRecordsParty
import elbeza.composeapp.generated.resources.getDeleteHistory
import elbeza.composeapp.generated.resources.getEnterNumber

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared composable slots used by the deleted-records screen and its dialogs
internal object DeletedRecordsListSingletons {

    /**
     * Private slot passed only to lambda1 as its additional content; it is not exposed to callers.
     */
    private val lambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Passes a plain Modifier so any sizing or padding comes from the surrounding Box,
            // which centres the content with 16.dp padding.
            com.cricket.util.PaddedContent(modifier = Modifier)
        }
    }

    /**
     * Wraps CricketContent to its own size so the slot does not stretch to fill a dialog or list
     * row.
     */
    val lambda1: @Composable () -> Unit = {
        CricketContent(
            modifier = Modifier.wrapContentSize(),
            additionalContent = lambda
        )
    }

    /**
     * Neutral Delete label; rowLambda1 draws the getAU label in red so the two actions are told
     * apart.
     */
    val rowLambda: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getDelete),
        )
    }


    val rowLambda1: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getAU),
            textColor = Color.Red,
        )
    }

    /**
     * Title slot for the delete-all-records confirmation; content carries the matching message
     * text.
     */
    val centerLambda: @Composable () -> Unit = {
        CricketTextSimple(
            text = stringResource(Res.string.getDeleteAllRecords),
        )
    }


    val content: @Composable () -> Unit = {
        CricketText(stringResource(Res.string.getDeleteAllRecordMsg)) }

    /**
     * trailLambda through trailLambda5, trailLambda8 and trailLambda9 repeat the same Delete and
     * red getAU pair, so a label or colour change must be made in every copy.
     */
    val trailLambda: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getDelete),
        )
    }


    val trailLambda1: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getAU),
            textColor = Color.Red,
        )
    }

    /**
     * Title slot for deleting game history; pairs with content1 for the message.
     */
    val centerLambda1: @Composable () -> Unit = {
        CricketTextSimple(
            text = stringResource(Res.string.getDeleteGameHistoryRecords),
        )
    }


    val content1: @Composable () -> Unit = {
        CricketText(stringResource(Res.string.getDeleteAllHistoryRecordMsg))
    }


    val trailLambda2: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getDelete),
        )
    }


    val trailLambda3: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getAU),
            textColor = Color.Red,
        )
    }


    /**
     * Party variant of the game-history title; centerLambda4 shows the same string, so keep the
     * two in step.
     */
    val centerLambda2: @Composable () -> Unit = {
        CricketTextSimple(
            text = stringResource(Res.string.getDeleteGameHistoryRecordsParty)
        )
    }


    /**
     * Message for the party history deletion, shown alongside centerLambda2 or centerLambda4.
     */
    val content2: @Composable () -> Unit = {
        CricketText(stringResource(Res.string.getDeleteAllHistoryRecordMsgParty))
    }


    val trailLambda4: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getDelete),
        )
    }


    val trailLambda5: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getAU),
            textColor = Color.Red,
        )
    }


    val centerLambda4: @Composable () -> Unit = {
        CricketTextSimple(
            text = stringResource(Res.string.getDeleteGameHistoryRecordsParty)
        )
    }


    /**
     * Red getEnterNumber prompt; statusLambda1 is an identical copy, so edit both together.
     */
    val statusLambda: @Composable () -> Unit = {
        CricketText(
            text = stringResource(Res.string.getEnterNumber),
            textColor = Color.Red,
        )
    }


    val trailLambda8: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getDelete),
        )
    }


    val trailLambda9: @Composable RowScope.() -> Unit = {
        CricketText(
            text = stringResource(Res.string.getAU),
            textColor = Color.Red,
        )
    }


    /**
     * Same title string as centerLambda, kept as a separate slot for a different screen or dialog.
     */
    val centerLambda5: @Composable () -> Unit = {
        CricketTextSimple(
            text = stringResource(Res.string.getDeleteAllRecords),
        )
    }


    val statusLambda1: @Composable () -> Unit = {
        CricketText(
            text = stringResource(Res.string.getEnterNumber),
            textColor = Color.Red,
        )
    }


    /**
     * Icons here pass a null contentDescription, so screen readers skip them and nearby text must
     * carry the meaning.
     */
    val leadLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.getDeleteHistory),
            contentDescription = null,
        )
    }


    /**
     * Uses the built-in Material rounded cricket icon instead of a bundled drawable.
     */
    val leadLambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.SportsCricket,
            contentDescription = null,
        )
    }


    /**
     * Built-in rounded delete-forever icon, used as a leading visual for permanent deletion.
     */
    val leadLambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.DeleteForever,
            contentDescription = null,
        )
    }
}
