/*
 * Converts TechnoResponse objects into persistable Techno objects. The list function runs the
 * single-item converter on each element. The single-item converter rebuilds services, logo,
 * backdrop and video snapshot as Realm model objects. It replaces a missing service or cinema
 * collection with an empty RealmList and drops cinema entries that are null or the literal text
 * "null".
 */
package com.galvitia.cgp.data.model.db

import io.realm.RealmList

/**
 * The output keeps the input's order and size, and an empty input gives an empty list.
 */
fun List<TechnoResponse>.convertTechnosResponseListToTechnosList(): List<Techno> {
    val technos: MutableList<Techno> = ArrayList()
    for (technoResponse in this) {
        technos.add(technoResponse.convertTechnosResponseToTechnos())
    }
    return technos
}

fun TechnoResponse.convertTechnosResponseToTechnos(): Techno{
    // Null services give an empty RealmList rather than null, since Techno.services is non-null;
    // each service's image is passed through as is.
    val services = RealmList<ServiceTechno>()
    if (this.services != null){
        for (serviceResponse in this.services!!){
            services.add(
                ServiceTechno(
                id = serviceResponse.id, title = serviceResponse.title,
                description = serviceResponse.description, image = serviceResponse.image
            ))
        }
    }
    // Logo and backdrop stay null in the result when the response has none.
    var logo: Image? = null
    if (this.logo != null){
        logo = Image(
            sm = this.logo!!.sm, lg = this.logo!!.lg, md = this.logo!!.md,
            xs = this.logo!!.xs, ts = this.logo!!.ts
        )
    }
    var backdrop: Image? = null
    if (this.backdrop != null){
        backdrop = Image(
            sm = this.backdrop!!.sm, lg = this.backdrop!!.lg, md = this.backdrop!!.md,
            xs = this.backdrop!!.xs, ts = this.backdrop!!.ts
        )
    }
    // Unlike logo and backdrop, video is never null in the result: a missing video yields a
    // default VideoTechno().
    var videoTechno: VideoTechno = VideoTechno()
    if (this.video != null){
        var snapshot: Image? = null
        if (this.video!!.snapshot != null){
            val snapshotTechnos = this.video!!.snapshot!!
            snapshot = Image(
                sm = snapshotTechnos.sm, lg = snapshotTechnos.lg, md = snapshotTechnos.md,
                xs = snapshotTechnos.xs, ts = snapshotTechnos.ts
            )
        }
        videoTechno = VideoTechno(snapshot, video = this.video!!.videoUrl)
    }

    var cinemas = RealmList<String>()
    // For example, cinemas ["a", null, "null", "b"] becomes ["a", "b"]; the isEmpty check only
    // skips an empty loop.
    if (this.cinemas != null && !this.cinemas!!.isEmpty()){
        this.cinemas!!.forEach{ item ->
            if (item != null && item != "null"){
                cinemas.add(item)
            }
        }
    }
    // Only title falls back to an empty string; teaser, descriptions and termsOfUse pass through
    // as null.
    return  Techno(
        id = this.id,
        label = this.label,
        title = this.title ?: "",
        logo = logo,
        backdrop = backdrop,
        teaser = this.teaser,
        video = videoTechno,
        mainDescription = this.mainDescription,
        services = services,
        termsOfUse = this.termsOfUse,
        secondaryDescription = this.secondaryDescription,
        cinemas = cinemas
    )
}
