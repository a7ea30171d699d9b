package seance

/** An accessibility line of a showtime's sheet: its text and its icon. */
data class DisabilityTag(val description: String, val icon: TagIcon)
