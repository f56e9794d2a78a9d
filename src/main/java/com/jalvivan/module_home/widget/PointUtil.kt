package com.jalvivan.module_home.widget

import kotlin.math.atan2
import kotlin.math.hypot

object PointUtil {
    /**
     * Direction of point seen from center, in degrees 0 until 360, counter-clockwise on screen
     * (y grows downwards), so turning the point clockwise lowers the angle.
     */
    fun calculateAngleBetweenPoints(point: FloatArray, center: FloatArray): Double {
        // y is taken as center minus point because screen y grows downwards. Example: a point
        // straight above center gives 90.
        val degrees = Math.toDegrees(atan2((center[1] - point[1]).toDouble(), (point[0] - center[0]).toDouble()))
        // atan2 returns -180 to 180, so negative angles are shifted into 0 until 360.
        return if (degrees < 0) degrees + 360 else degrees
    }

    fun calculatePointDistance(start: FloatArray, end: FloatArray): Float {
        return hypot(end[0] - start[0], end[1] - start[1])
    }
}
