package io.didomi.sdk

/**
 * An object that formats lists
 */
internal object ListFormatter {

    /**
     * Format a list as a string
     */
    fun formatList(list: List<String>, prefix: String? = "•") =
        (if (prefix != null) list.map { item -> "$prefix $item" } else list).joinToString("\n")
}
