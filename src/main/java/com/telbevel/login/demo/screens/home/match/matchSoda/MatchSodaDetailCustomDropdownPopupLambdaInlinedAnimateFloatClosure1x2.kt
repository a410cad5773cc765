/*
 * Function object that returns the held Boolean transition's current segment, which pairs its
 * initial and target states, read again on every call.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.core.Transition

class MatchSodaDetailCustomDropdownPopupLambdaInlinedAnimateFloatClosure1x2(
  private val transition: Transition<Boolean>,
) : () -> Transition.Segment<Boolean> {

  override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
