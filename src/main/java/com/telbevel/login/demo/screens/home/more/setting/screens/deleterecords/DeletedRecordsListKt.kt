/*
 * Holds fixed composable lambdas as values on one object: plain text, red text and icons, each
 * reading its string or drawable from the generated Res resources when it is composed. The object
 * builds each lambda once when it is initialised, so every read returns the same instance. Only
 * lambda1 uses another member, passing the private lambda to ColumnContainer as its content.
 * Values with a RowScope or ColumnScope receiver can only be invoked inside that scope, while the
 * plain ones can run in any composable.
 */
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



import com.cricket.util.AppText

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.AU
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.delete_all_history_record_msg
import elbeza.composeapp.generated.resources.delete_all_history_record_msg_party
import elbeza.composeapp.generated.resources.delete_all_record_msg
import elbeza.composeapp.generated.resources.delete_all_records
import elbeza.composeapp.generated.resources.delete_game_history_records
import elbeza.composeapp.generated.resources.delete_game_history_records_party
import elbeza.composeapp.generated.resources.delete_history
import elbeza.composeapp.generated.resources.enter_number

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared composable slots used by the deleted-records screen and its dialogs
internal object DeletedRecordsListSingletons {

    /**
     * The ColumnScope receiver means this can only run inside a column, and in this object only
     * lambda1 invokes it. It centres the placeholder in a Box that sizes to its content and adds
     * 16 dp of padding on every side.
     */
    private val lambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            com.cricket.util.ContentPlaceholder(modifier = Modifier)
        }
    }

    /**
     * Has no receiver, so any composable can call it, and the column it builds wraps its content
     * instead of filling the parent.
     */
    val lambda1: @Composable () -> Unit = {
        com.cricket.util.ColumnContainer(
            modifier = Modifier.wrapContentSize(),
            content = lambda
        )
    }

    /**
     * Shows the delete string with no explicit colour. trailLambda, trailLambda2, trailLambda4 and
     * trailLambda8 build the same text, each as a separate instance.
     */
    val rowLambda: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.delete),
        )
    }


    /**
     * Uses the same RowScope receiver as rowLambda and passes Color.Red to AppText for the AU
     * string. trailLambda1, trailLambda3, trailLambda5 and trailLambda9 repeat this exactly.
     */
    val rowLambda1: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.AU),
            color = Color.Red,
        )
    }

    /**
     * centerLambda5 shows this same delete_all_records string.
     */
    val centerLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.delete_all_records),
        )
    }


    /**
     * Like every text here, stringResource looks up the string during composition, so a change of
     * resources or locale shows on the next recomposition.
     */
    val content: @Composable () -> Unit = {
        AppText(stringResource(Res.string.delete_all_record_msg)) }

    val trailLambda: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.delete),
        )
    }


    val trailLambda1: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.AU),
            color = Color.Red,
        )
    }

    val centerLambda1: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.delete_game_history_records),
        )
    }


    val content1: @Composable () -> Unit = {
        AppText(stringResource(Res.string.delete_all_history_record_msg))
    }


    val trailLambda2: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.delete),
        )
    }


    val trailLambda3: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.AU),
            color = Color.Red,
        )
    }


    /**
     * centerLambda4 shows this same string as a separate lambda, so editing one does not change
     * the other.
     */
    val centerLambda2: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.delete_game_history_records_party)
        )
    }


    val content2: @Composable () -> Unit = {
        AppText(stringResource(Res.string.delete_all_history_record_msg_party))
    }


    val trailLambda4: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.delete),
        )
    }


    val trailLambda5: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.AU),
            color = Color.Red,
        )
    }


    val centerLambda4: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.delete_game_history_records_party)
        )
    }


    /**
     * Shows the enter_number string in red. statusLambda1 is an identical, separate instance.
     */
    val statusLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.enter_number),
            color = Color.Red,
        )
    }


    val trailLambda8: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.delete),
        )
    }


    val trailLambda9: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.AU),
            color = Color.Red,
        )
    }


    val centerLambda5: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.delete_all_records),
        )
    }


    val statusLambda1: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.enter_number),
            color = Color.Red,
        )
    }


    /**
     * Draws a drawable resource through painterResource, while leadLambda1 and leadLambda2 use
     * built-in Material rounded vectors. With no tint given, the icon takes the surrounding
     * content colour.
     */
    val leadLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.delete_history),
            contentDescription = null,
        )
    }


    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     * leadLambda and leadLambda2 do the same.
     */
    val leadLambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.SportsCricket,
            contentDescription = null,
        )
    }


    val leadLambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.DeleteForever,
            contentDescription = null,
        )
    }
}
