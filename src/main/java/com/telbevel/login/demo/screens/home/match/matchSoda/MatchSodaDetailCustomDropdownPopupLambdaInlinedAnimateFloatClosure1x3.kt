/*
 * Each call reads the held Boolean transition's target state at that moment, so no value is cached
 * here.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.core.Transition

class MatchSodaDetailCustomDropdownPopupLambdaInlinedAnimateFloatClosure1x3(
  private val transition: Transition<Boolean>,
) : () -> Boolean {

  override fun invoke(): Boolean = transition.targetState
}
