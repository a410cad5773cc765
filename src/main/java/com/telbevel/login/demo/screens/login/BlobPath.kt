/*
 * Draws an animated decorative blob: three translucent layers that each morph, turn and pulse
 * around a centred icon, plus a row of three fading dots. Each wobble table row is a keyframe of
 * three radial offsets. interpolatedBlobPath blends two neighbouring rows, and catmullRomBlobPath
 * turns the blended offsets into a closed smooth path. MorphingBlobBox drives all of this from one
 * infinite transition and rebuilds the three paths on every draw. The tables and colours are
 * read-only values shared by both composables.
 */
package com.telbevel.login.demo.screens.login

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// ── Hand-crafted smooth blob paths using Catmull-Rom splines ──────────────────
// Each layer has pre-defined control point "personalities" that produce softer
// or wilder organic shapes.

// Outer layer: large, gently undulating
private val OuterWobble = arrayOf(
    floatArrayOf(14f, -10f,  8f),
    floatArrayOf(-8f,  16f, -12f),
    floatArrayOf(12f,  -8f,  14f),
    floatArrayOf(-10f, 10f,  -8f)
)

// Middle layer: medium, slightly more fluid
private val MiddleWobble = arrayOf(
    floatArrayOf(8f,  -6f,  10f),
    floatArrayOf(-6f,  12f, -8f),
    floatArrayOf(10f, -8f,   6f),
    floatArrayOf(-8f,  6f,  -10f)
)

// Inner core: smaller, most active
private val InnerWobble = arrayOf(
    floatArrayOf(6f,  -4f,  8f),
    floatArrayOf(-4f,  8f, -6f),
    floatArrayOf(8f,  -6f,  4f),
    floatArrayOf(-6f,  4f,  -8f)
)

/**
 * Builds a Catmull-Rom spline path (smooth, organic) from 3 angular control points.
 * This produces a fluid, blob-like shape.
 */
private fun catmullRomBlobPath(
    cx: Float,
    cy: Float,
    baseRadius: Float,
    offsets: FloatArray,
    angleOffset: Float = 0f,
    tension: Float = 0.8f
): Path {
    // Each keyframe row must hold exactly one offset per control point; any other size throws
    // IllegalArgumentException. Every row in the three wobble tables has three values.
    require(offsets.size == 3)
    val n = 3
    // 2π/3 radians, so the three points sit 120° apart, starting at angleOffset.
    val step = (2.0 * PI / n).toFloat()

    // Resolve control points to (x, y) space
    val pts = Array(n) { i ->
        val angle = step * i + angleOffset
        // Offsets are added in pixels, not dp, so the wobble is the same pixel size at every
        // density. Example: baseRadius 100 with offsets[1] = 16 gives r = 116 at 120°, which is
        // (cx - 58, cy + 100.5); y grows downward, so growing angles run clockwise on screen.
        val r = baseRadius + offsets[i]
        Offset(cx + r * cos(angle), cy + r * sin(angle))
    }

    val path = Path()
    path.moveTo(pts[0].x, pts[0].y)

    // Neighbours wrap around the ring. For i = 0 this gives p0 = pts[2], p1 = pts[0], p2 = pts[1],
    // p3 = pts[2]. With only three points, p0 and p3 are always the same point.
    for (i in 0 until n) {
        val p0 = pts[(i - 1 + n) % n]
        val p1 = pts[i]
        val p2 = pts[(i + 1) % n]
        val p3 = pts[(i + 2) % n]

        // Catmull-Rom tangents become Bezier handles: each handle moves from its end point along
        // the chord between that point's neighbours, scaled by tension/2 (0.4 by default). The
        // incoming handle at a point mirrors the next outgoing one, so the joins have no corners.
        val cp1x = p1.x + tension * (p2.x - p0.x) / 2f
        val cp1y = p1.y + tension * (p2.y - p0.y) / 2f
        val cp2x = p2.x - tension * (p3.x - p1.x) / 2f
        val cp2y = p2.y - tension * (p3.y - p1.y) / 2f

        // Each segment runs from pts[i] to the next point, so the third segment ends back on
        // pts[0].
        path.cubicTo(cp1x, cp1y, cp2x, cp2y, p2.x, p2.y)
    }

    // The last curve already ends at the start point; close() marks the contour closed for the
    // fill.
    path.close()
    return path
}

/**
 * Linear lerp between two FloatArrays by a fraction [0..1].
 */
private fun lerpFloats(a: FloatArray, b: FloatArray, t: Float): FloatArray =
    FloatArray(a.size) { i -> a[i] + (b[i] - a[i]) * t }

/**
 * Interpolates smoothly through a list of pre-defined shape keyframes.
 * The progress [0..1] maps to the position in the full loop.
 */
private fun interpolatedBlobPath(
    shapes: Array<FloatArray>,
    progress: Float,
    cx: Float,
    cy: Float,
    baseRadius: Float,
    angleOffset: Float
): Path {
    // Example with four keyframes and progress 0.6: p = 2.4, i = 2, next = 3, localT = 0.4. The
    // offsets are 60% of row 2 plus 40% of row 3.
    val n = shapes.size
    // The upper bound n lets progress 1 reach p = n. Any progress above 1 is clamped and freezes
    // on the same shape, which is why callers wrap their values with % 1. An empty table makes n -
    // 1 negative, and coerceIn then throws.
    val p = (progress * n).coerceIn(0f, n.toFloat())
    // At p = n this clamp gives i = n - 1 and localT = 1, which lands exactly on shapes[0] through
    // next. The shape at progress 1 therefore matches progress 0, and the loop has no jump.
    val i = p.toInt().coerceIn(0, n - 1)
    val next = (i + 1) % n
    val localT = p - i  // 0..1 within segment

    // The blend is linear, so with linear progress each of the four keyframes gets an equal
    // quarter of the loop, which is 3 s of 12 s. lerpFloats sizes its result from the first array,
    // so both rows need the same length.
    val offsets = lerpFloats(shapes[i], shapes[next], localT)
    return catmullRomBlobPath(cx, cy, baseRadius, offsets, angleOffset)
}

// ── Gradient colors in a light purple palette ─────────────────────────────────
private val C_OUTER  = Color(0xFFCDB8E8)
/**
 * C_GLOW is only the outer edge colour of the outer layer's gradient; C_ICON only tints the centre
 * icon.
 */
private val C_GLOW   = Color(0xFFB8A8D8)
private val C_VIOLET = Color(0xFFDDD0F0)
private val C_LIGHT  = Color(0xFFEEE8F8)
private val C_ICON   = Color(0xFF5A4A8A)

@Composable
fun MorphingBlobBox(modifier: Modifier = Modifier.size(260.dp)) {
    // One transition drives all nine animated values, so they start together and stay in step.
    val infiniteTransition = rememberInfiniteTransition(label = "blob")

    // Outer morph — slow animation (12s)
    val outerMorphProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(12_000, easing = LinearEasing)),
        label = "outerMorph"
    )

    // Middle morph — phase-shifted by a third
    val middleMorphProgress by infiniteTransition.animateFloat(
        initialValue = 0.33f,
        targetValue = 1f + 0.33f,
        animationSpec = infiniteRepeatable(tween(12_000, easing = LinearEasing)),
        label = "middleMorph"
    )

    // Inner morph — phase-shifted by two thirds
    val innerMorphProgress by infiniteTransition.animateFloat(
        initialValue = 0.66f,
        targetValue = 1f + 0.66f,
        animationSpec = infiniteRepeatable(tween(12_000, easing = LinearEasing)),
        label = "innerMorph"
    )
    // This angle turns the outer layer. The middle and inner layers make their own full turns at
    // 0.65 and 0.35 of this speed, so they drift relative to the outer layer.
    val outerAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (2.0 * PI).toFloat(),
        animationSpec = infiniteRepeatable(tween(18_000, easing = LinearEasing)),
        label = "outerAngle"
    )
    // 18_000 / 0.65 truncates to 27_692 ms per full turn.
    val middleAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (2.0 * PI).toFloat(),
        animationSpec = infiniteRepeatable(tween((18_000 / 0.65f).toInt(), easing = LinearEasing)),
        label = "middleAngle"
    )
    // 18_000 / 0.35 truncates to 51_428 ms per turn. A jump from 2π back to 0 is invisible because
    // cos and sin repeat.
    val innerAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (2.0 * PI).toFloat(),
        animationSpec = infiniteRepeatable(tween((18_000 / 0.35f).toInt(), easing = LinearEasing)),
        label = "innerAngle"
    )

    // Breathing / scale pulses
    val outerScale by infiniteTransition.animateFloat(
        initialValue = 0.88f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(5_000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "outerScale"
    )
    // This scale runs from large to small while the outer and inner scales run from small to
    // large. With periods of 10 s, 7 s and 5 s for a full out-and-back, the three pulses rarely
    // line up.
    val middleScale by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.86f,
        animationSpec = infiniteRepeatable(
            animation = tween(3_500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "middleScale"
    )
    val innerScale by infiniteTransition.animateFloat(
        initialValue = 0.82f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(2_500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "innerScale"
    )

    Box(
        modifier = modifier
            .background(Color.Transparent)
            .drawBehind {
                // The animated values are read inside this draw lambda, so each frame rebuilds and
                // repaints all three paths around the box centre.
                val cx = size.width / 2f
                val cy = size.height / 2f

                // ── Outer cloud layer ──────────────────────────────────────────────
                val outerRadius = size.minDimension * 0.42f
                // The outer progress already runs 0 to 1, so it needs no wrapping, unlike the
                // middle and inner layers.
                val outerPath = interpolatedBlobPath(
                    shapes = OuterWobble,
                    progress = outerMorphProgress,
                    cx = cx, cy = cy,
                    baseRadius = outerRadius,
                    angleOffset = outerAngle
                )
                // The path and its gradient are drawn inside the scale, so both shrink toward the
                // centre together. The gradient radius is 1.5 times the base radius, so the blob
                // edge sits at about two thirds of the gradient and never shows the pure end
                // colour.
                scale(outerScale, outerScale, pivot = Offset(cx, cy)) {
                    drawPath(
                        path = outerPath,
                        brush = Brush.radialGradient(
                            colors = listOf(
                                C_OUTER.copy(alpha = 0.50f),
                                C_GLOW.copy(alpha = 0.25f)
                            ),
                            center = Offset(cx, cy),
                            radius = outerRadius * 1.5f
                        )
                    )
                }

                // ── Middle iridescent layer ───────────────────────────────────────
                val midRadius = size.minDimension * 0.30f
                // The middle progress runs from 0.33 to 1.33. The % 1 maps it into 0..1, and the
                // drop from 1 to 0 is seamless because both values give shape 0.
                val middlePath = interpolatedBlobPath(
                    shapes = MiddleWobble,
                    progress = middleMorphProgress % 1f,
                    cx = cx, cy = cy,
                    baseRadius = midRadius,
                    angleOffset = middleAngle
                )
                scale(middleScale, middleScale, pivot = Offset(cx, cy)) {
                    drawPath(
                        path = middlePath,
                        brush = Brush.radialGradient(
                            colors = listOf(
                                C_VIOLET.copy(alpha = 0.70f),
                                C_VIOLET.copy(alpha = 0.35f)
                            ),
                            center = Offset(cx, cy),
                            radius = midRadius * 1.4f
                        )
                    )
                }

                // ── Bright inner core ─────────────────────────────────────────────
                val coreRadius = size.minDimension * 0.20f
                // Same wrapping as the middle layer, with the loop starting two thirds of the way
                // in: 0.66 × 4 = 2.64, between keyframes 2 and 3.
                val innerPath = interpolatedBlobPath(
                    shapes = InnerWobble,
                    progress = innerMorphProgress % 1f,
                    cx = cx, cy = cy,
                    baseRadius = coreRadius,
                    angleOffset = innerAngle
                )
                // Drawn last, so this most opaque layer sits on top of the other two.
                scale(innerScale, innerScale, pivot = Offset(cx, cy)) {
                    drawPath(
                        path = innerPath,
                        brush = Brush.radialGradient(
                            colors = listOf(
                                C_LIGHT.copy(alpha = 0.95f),
                                C_VIOLET.copy(alpha = 0.55f)
                            ),
                            center = Offset(cx, cy),
                            radius = coreRadius * 1.3f
                        )
                    )
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment centres the 34 dp icon over the layers, and the icon is drawn above
        // everything painted in drawBehind.
        Icon(
            imageVector = Icons.Default.AutoAwesome,
            contentDescription = "Sparkle",
            tint = C_ICON,
            modifier = Modifier.size(34.dp)
        )
    }
}

/**
 * Three pulsing dots for loading state,
 * styled to match the light purple palette.
 */
@Composable
fun AnimatedDots(modifier: Modifier = Modifier) {
    // Each dot's alpha goes from 0.3 to 1.0 and back over 600 ms per direction.
    val infiniteTransition = rememberInfiniteTransition(label = "dots")

    val dot1 by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "d1"
    )
    // The tween delays of 200 ms and 400 ms hold back the second and third dots, which staggers
    // their fades across the row.
    val dot2 by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, delayMillis = 200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "d2"
    )
    val dot3 by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, delayMillis = 400, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "d3"
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The list keeps dot1 leftmost. Each alpha only changes the opacity of the same colour on
        // a 5 dp circle, and the dots sit 6 dp apart.
        listOf(dot1, dot2, dot3).forEach { alpha ->
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(C_OUTER.copy(alpha = alpha))
            )
        }
    }
}
