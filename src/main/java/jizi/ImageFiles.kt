package jizi

import kotlin.math.abs

object ImageFiles {
    /** Whether a sensor angle (0..359) lies within 10 degrees of target, across 0 for 0. */
    @JvmStatic
    fun isNearAngle(angle: Int, target: Int): Boolean {
        val d = abs(angle - target) % 360
        return minOf(d, 360 - d) <= 10
    }
}
