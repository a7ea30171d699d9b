package com.galvitia.cgp.data.model.message

/**
 * One active filter as a chip: the text shown, its kind, and the value it filters on (a version
 * id, a tag key; for a time filter its label).
 */
data class Filter(
    val label: String,
    val type: TypeFilterItem,
    val value: String
)
