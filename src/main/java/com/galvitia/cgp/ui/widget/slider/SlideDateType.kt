package com.galvitia.cgp.ui.widget.slider

/**
 * An enum to manage the type of date of the slider
 * @param rawValue : String value of the type
 */
enum class SlideDateType(val rawValue: String) {

	/**
	 * The raw value is the string form of each type; TO maps to "until", so raw values do not
	 * always match the names.
	 */
	EXACT_HOUR(rawValue = "exact"),
	EXACT(rawValue = "exactWithoutHours"),
	INTERVAL(rawValue = "interval"),
	FROM(rawValue = "from"),
	TO(rawValue = "until");

	companion object {
		const val TAG: String = "SLIDER"
	}
}
