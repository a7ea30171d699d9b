package versions

/**
 * A version number read from its text: major.minor.patch and whatever follows the patch.
 */
data class Version(val major: Int, val minor: Int, val patch: Int, val extra: String)
