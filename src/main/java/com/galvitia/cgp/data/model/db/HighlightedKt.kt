@file:JvmName("HighlightedKt")

package com.galvitia.cgp.data.model.db

/** The shows' ids in their order: the first is highlighted first. "" is the films screen's list. */
fun List<String>.stringListToHighlightedList(idTechno: String): List<Highlighted> =
    mapIndexed { index, id -> Highlighted(id = id, idTechno = idTechno, order = index) }
