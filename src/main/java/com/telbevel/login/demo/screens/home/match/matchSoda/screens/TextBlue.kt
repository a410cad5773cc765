package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cricket.util.AppText

/** A button's label in blue, as the entry sheet's Submit and Reset show it. */
@Composable
internal fun TextBlue(text: String) = AppText(text = text, color = Color.Blue)
