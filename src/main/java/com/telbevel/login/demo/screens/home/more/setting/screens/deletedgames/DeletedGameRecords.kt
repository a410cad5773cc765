/*
 * Shows deleted game records as a screen with a top bar, a two-icon tab row and a horizontal pager
 * whose pages hold two lists backed by one shared view model. Both lists are fetched once when the
 * screen enters composition. On desktop or on large enough windows, the tab row receives focus
 * after a short delay. The icon list sets the page count, the tabs and the page keys, so all three
 * stay aligned.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.PlaylistAddCheckCircle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

import com.cricket.util.AppTopBar
import com.cricket.util.PagerTabRow
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens.MatchListDeleted
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens.MatchListHistoryDeleted
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.deletedGameRecordsAlt

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DeletedGameRecords(canGoBack:Boolean,onBack: () -> Unit,externalFocusRequester: FocusRequester?=null,viewModel: DeletedRecordViewmodel= koinViewModel()) {
    // The order here is the page order: index 0 pairs with the deleted match list and index 1 with
    // its history in the pager's when block.
    val vectorList = persistentListOf(
        Icons.Rounded.Home,
        Icons.Rounded.PlaylistAddCheckCircle
    )
    // The count lambda reads vectorList.size, which is 2, so the pager has pages 0 and 1.
    val pagerState = rememberPagerState {
        vectorList.size
    }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so both fetches run once each time the screen enters composition and not on
    // every recomposition.
    DisposableEffect(Unit) {
        viewModel.fetchDeletedMatchList()
        viewModel.fetchDeletedMatchListHistory()
        // DisposableEffect must end with a dispose result; this one is built from the same
        // viewModel, so its code runs when the screen leaves composition.
        DeletedGameRecordsDeletedGameRecordsLambdaInlinedOnDisposeClosure1x0x1(viewModel)
    }


    // Remembered so the same requester survives recomposition when no external one is given.
    val scanFocusRequester = remember { FocusRequester() }
    // A caller-supplied requester takes precedence, letting outer code reach the tab row;
    // otherwise the local one is used.
    val scanRequester = externalFocusRequester ?: scanFocusRequester

    val dInfo = rememberDeviceInfoXState()
    val windowInfo = currentWindowAdaptiveInfo()

    LaunchedEffect(Unit) {
        val isDesktop = dInfo.isDesktop

        // Focus the tab row only on desktop or on windows that are large enough
        val condition = if (isDesktop) {

            true
        } else {

            // For example, a 700 by 400 dp window passes, while a 600 dp wide window fails
            // whatever its height.
            windowInfo.windowSizeClass.widthDp() >= 680.dp
                    && windowInfo.windowSizeClass.heightDp() >= 200.dp
        }

        if (condition) {
            delay(310)
            scanRequester.requestFocus()
        }
    }

    Scaffold(
        topBar = {

            AppTopBar(
                title = stringResource(Res.string.deletedGameRecordsAlt),
                onBack = onBack,
                canGoBack = canGoBack,
            )

        }
    ) { innerPadding ->


        Column(
            modifier = Modifier.padding(
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(
                    LocalLayoutDirection.current
                ),
                bottom = innerPadding.calculateBottomPadding(),
                start = 0.dp
            ).padding(bottom = 10.dp)
        ) {

            // Receives the chosen focus requester. Each tab click launches a coroutine in the
            // composition-bound scope, passing the pager state and the clicked index.
            PagerTabRow(
                pagerState,
                vectorList,
                { index ->
                    coroutineScope.launch(block = DeletedGameRecordsDeletedGameRecordsClosure4x1x1x1x1(pagerState, index))
                },
                Modifier
                    .focusRequester(scanRequester)
                    .padding(horizontal = 12.dp)
                    .clip(RoundedCornerShape(15))
            )



            Spacer(modifier = Modifier.height(10.dp))


            // weight(1f) gives the pager the height left under the tab row and spacer. Keying by
            // icon name ties each page's identity to its icon rather than its position.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f).align(Alignment.CenterHorizontally),
                key = { vectorList[it].name }
            ) { page ->
                when (page) {
                    0 -> {

                        // Both pages share the view model whose lists were fetched in the effect
                        // above.
                        MatchListDeleted(viewModel)
                    }

                    1 -> {


                        MatchListHistoryDeleted(viewModel)
                    }
                }
            }

        }
    }
}
