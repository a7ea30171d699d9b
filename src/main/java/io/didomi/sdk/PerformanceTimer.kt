/*
 * Logs verbose wall-clock timings: start resets both timestamps, and each measure logs
 * milliseconds since the last measure and since start, then becomes the new last point.
 */
package io.didomi.sdk

/**
 * Debugging tool to measure the time elapsed between calls.
 */
@Suppress("MagicNumber")
internal object PerformanceTimer {

    private var startTime: Long = 0L
    private var lastMeasureTime: Long = 0L

    /**
     * Without an earlier start both timestamps are 0, so both logged values equal the current
     * epoch milliseconds.
     */
    fun measure(message: String) {
        val currentTime = System.currentTimeMillis()
        val msSinceLastMeasure = currentTime - lastMeasureTime
        val msSinceStart = currentTime - startTime

        Log.v("TIME MEASUREMENT - ${msSinceLastMeasure}ms since last measure - ${msSinceStart}ms since start -- Log : $message")
        lastMeasureTime = currentTime
    }

    fun start(message: String = "Starting time measure") {
        startTime = System.currentTimeMillis()
        lastMeasureTime = startTime
        Log.v("TIME MEASUREMENT - $message")
    }
}
