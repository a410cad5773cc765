/*
 * Shows a fixed keyboard-shortcut reference screen: a scaffold with a titled top bar over one lazy
 * list split into two headed groups. ShortCutScreen builds both item lists and a focus requester.
 * ShortcutListContent owns the column and attaches that requester, then the LazyListScope
 * extension emits each header followed by its group's rows. Each row goes through ShortcutItem
 * into ShortcutCard, with a tinted icon box. Focus is requested once, shortly after the screen
 * first appears, so the list gets keyboard focus without a click.
 */
package com.telbevel.login.demo.screens.home.more.shortcut

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.NavigateBefore
import androidx.compose.material.icons.automirrored.rounded.NavigateNext
import androidx.compose.material.icons.rounded.Book
import androidx.compose.material.icons.rounded.BookOnline
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.InsertChart
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.People
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PlaylistAddCircle
import androidx.compose.material.icons.rounded.RemoveRedEye
import androidx.compose.material.icons.rounded.SportsCricket
import androidx.compose.material.icons.rounded.SwitchAccessShortcut
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.cricket.data.models.ShortcutListItem
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.ShortcutCard
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.shortcut
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

/**
 * A caller may pass its own FocusRequester to move focus back to this list from outside; when none
 * is given, a local one is used instead.
 */
@Composable
fun ShortCutScreen(
    canGoBack: Boolean,
    onBack: () -> Unit,
    externalFocusRequester: FocusRequester? = null
) {
    // The local requester is remembered so the effect below and the list modifier keep referring
    // to the same instance across recompositions.
    val focusRequester = externalFocusRequester ?: remember { FocusRequester() }

    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    // The 300 ms pause gives the list time to be composed with its focusRequester modifier before
    // focus is requested.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }

    // Action shortcuts shown under the "Shortcuts" header. Both lists are rebuilt on every
    // recomposition because they are not remembered. Each shortcut string doubles as a LazyColumn
    // key, and both groups share one column, so a string may not repeat across either list. A
    // duplicate key makes the lazy list throw.
    val listOfShortcuts1 = listOf(
        ShortcutListItem(Icons.Rounded.People, "Ctrl + P", "Add a party"),
        ShortcutListItem(
            Icons.Rounded.SportsCricket,
            "Ctrl + G",
            "Add a game match/test/session"
        ),
        ShortcutListItem(
            Icons.Rounded.PlaylistAddCircle,
            "Ctrl + E",
            "Add a soda match/test/session"
        ),
        ShortcutListItem(
            Icons.Rounded.FilterList,
            "Ctrl + C",
            "To open drop-down of game-list Form Soda Screen"
        ),
        ShortcutListItem(
            Icons.Rounded.DoneAll,
            "Ctrl + D",
            "Declare a soda match/test/session"
        ),
        ShortcutListItem(
            Icons.Rounded.RemoveRedEye,
            "Ctrl + Shift + T",
            "All Transactions"
        ),
        ShortcutListItem(
            Icons.Rounded.CurrencyRupee,
            "Ctrl + T",
            "Add Transaction"
        ),
    )
    // Navigation and focus shortcuts shown under the second header. Icons may repeat, as
    // BookOnline and NavigateNext do; only the shortcut text must be unique.
    val listOfShortcuts2 = listOf(
        ShortcutListItem(
            Icons.Rounded.Close,
            "ESC",
            "To Go Back, To Close Sheets, To Close Popups Etc."
        ),
        ShortcutListItem(
            Icons.Rounded.Book,
            "Shift + G",
            "Cricket Book / GameList Screen"
        ),
        ShortcutListItem(
            Icons.Rounded.BookOnline,
            "Shift + S",
            "To Selected Active Game And Change in between in loop"
        ),
        ShortcutListItem(
            Icons.Rounded.BookOnline,
            "Shift + W",
            "To Selected Active Game And Change in between in Invert loop"
        ),
        ShortcutListItem(
            Icons.Rounded.Person,
            "Shift + P",
            "Party Screen"
        ),
        ShortcutListItem(
            Icons.Rounded.InsertChart,
            "Shift + R",
            "Report Screen"
        ),
        ShortcutListItem(
            Icons.Rounded.CurrencyRupee,
            "Shift + T",
            "Transaction Screen"
        ),

        ShortcutListItem(
            Icons.Rounded.MoreHoriz,
            "Shift + M",
            "More Screen"
        ),
        ShortcutListItem(
            Icons.Rounded.SwitchAccessShortcut,
            "Enter",
            "To select/unselect games in the Game Report Screen"
        ),
        ShortcutListItem(
            Icons.AutoMirrored.Rounded.NavigateNext,
            "Ctrl + Shift + V",
            "To view selected games Report Screen"
        ),
        ShortcutListItem(
            Icons.AutoMirrored.Rounded.NavigateNext,
            "Ctrl + Shift + S",
            "To view selectAll/unselectAll games in the Game Report Screen"
        ),

        ShortcutListItem(
            Icons.AutoMirrored.Rounded.NavigateNext,
            "Tab",
            "Go forward or gain next focus"
        ),
        ShortcutListItem(
            Icons.AutoMirrored.Rounded.NavigateBefore,
            "Shift + Tab",
            "Go backward or gain previous focus"
        )
    )

    // The scaffold's paddingValues carry the top bar's height. They are forwarded so the first
    // header is not drawn underneath the bar.
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.shortcut),
                onBack = onBack,
                canGoBack = canGoBack
            )
        }
    ) { paddingValues ->
        ShortcutListContent(
            focusRequester = focusRequester,
            listOfShortcuts1 = listOfShortcuts1,
            listOfShortcuts2 = listOfShortcuts2,
            paddingValues = paddingValues
        )
    }
}

@Composable
private fun ShortcutListContent(
    focusRequester: FocusRequester,
    listOfShortcuts1: List<ShortcutListItem>,
    listOfShortcuts2: List<ShortcutListItem>,
    paddingValues: PaddingValues
) {
    // Padding comes before fillMaxSize, so the list fills only the space left inside the scaffold
    // padding. The focusRequester attached here is the one the launched effect calls.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row order and layout are kept in the LazyListScope extension so this composable only
        // configures the column.
        shortcutsListContent(
            listOfShortcuts1,
            listOfShortcuts2
        )
    }
}

/**
 * Display order follows call order: header, first group, header, second group. Moving a call moves
 * that block on screen.
 */
private fun LazyListScope.shortcutsListContent(
    listOfShortcuts1: List<ShortcutListItem>,
    listOfShortcuts2: List<ShortcutListItem>
) {
    // Header keys share one key space with the shortcut strings, so a shortcut named "Shortcuts"
    // or "Navigation Shortcuts" would collide. The contentType keeps header slots apart from row
    // slots when the list reuses compositions.
    item(key = "Shortcuts", contentType = "Shortcuts") {
        ShortcutsHeader("Shortcuts")
    }

    // Keying by shortcut text lets the list track each row by its text rather than by its index.
    items(
        listOfShortcuts1,
        key = { it.shortcut }
    ) { shortcut ->
        ShortcutItem(item = shortcut)
    }

    item(key = "Navigation Shortcuts", contentType = "Navigation Shortcuts") {
        ShortcutsHeader("Navigation Shortcuts")
    }

    items(
        listOfShortcuts2,
        key = { it.shortcut }
    ) { shortcut ->
        ShortcutItem(item = shortcut)
    }
}


/**
 * Public so other screens can show a single shortcut. The shortcut text becomes the card title and
 * the description its body, drawn in the theme's onSurface colour.
 */
@Composable
fun ShortcutItem(
    modifier: Modifier = Modifier,
    item: ShortcutListItem
) {
    val contentColor = MaterialTheme.colorScheme.onSurface

    ShortcutCard(
        modifier = modifier,
        title = item.shortcut,
        description = item.description,
        color = contentColor,
        icon = { ShortcutIconContent(item) }
    )
}

/**
 * The icon sits centred in a 42 dp rounded box filled with the primary colour at 40 % alpha. Its
 * contentDescription is null, so the icon is treated as decorative and the card's text carries the
 * meaning.
 */
@Composable
private fun ShortcutIconContent(item: ShortcutListItem) {
    Box(
        modifier = Modifier
            .size(42.dp)
            .background(
                MaterialTheme.colorScheme.primary.copy(alpha = 0.4f),
                RoundedCornerShape(8.dp)
            )
    ) {
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/** A section title above a group of shortcuts. */
@Composable
private fun ShortcutsHeader(title: String) {
    // This 8 dp top padding adds to the column's 8 dp spacing, so a header sits 16 dp below the
    // row before it, while rows are 8 dp apart. The first header has only its own 8 dp.
    AppText(title, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
}
