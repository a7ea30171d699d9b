@file:JvmName("ImageResponseKt")

package com.galvitia.cgp.data.model.db

/** A new Image with the same sizes; the density sizes stay null. */
fun ImageResponse.toImage(): Image = Image(sm, lg, md, xs, ts)
