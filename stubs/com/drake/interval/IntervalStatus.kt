// Stand-in for com.drake.interval.IntervalStatus (Interval library, not served).
package com.drake.interval

enum class IntervalStatus { STATE_ACTIVE, STATE_IDLE, STATE_PAUSE }
