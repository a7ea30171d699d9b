package com.galvitia.cgp.utils

/** The text with its first letter in upper case, as the show time tags spell the versions. */
fun String.capitalize(): String = replaceFirstChar { it.titlecase() }
