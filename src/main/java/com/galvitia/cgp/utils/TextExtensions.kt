package com.galvitia.cgp.utils

import java.text.Normalizer

/**
 * The form under which tag and version names are compared: trimmed and in lower case.
 */
fun String.normalize(): String = trim().lowercase()

/**
 * The same text with its accents taken off ("Comédie" -> "Comedie").
 */
fun String.removeAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
