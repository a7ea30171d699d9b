/*
 * Converts featuring response models into Realm HomeFeaturing objects, copying every field and
 * rebuilding the nested image and trailer objects. The JvmName annotation fixes the Java class
 * name for this top-level function. Output order follows input order, and an empty list gives an
 * empty list.
 */
@file:JvmName("HomeFeaturingKt")

package com.galvitia.cgp.data.model.db

/**
 * Each ImageResponse becomes an Image built positionally as sm, lg, md, xs, ts, which matches the
 * order of Image's constructor parameters; mdpi through xxhdpi keep their null defaults.
 */
fun List<HomeFeaturingResponse>.homeFeaturingResponseListToHomeFeaturingList(): List<HomeFeaturing> {
    val homeFeaturingList = mutableListOf<HomeFeaturing>()
    // The objects are created with constructors and not yet written to Realm, so the caller
    // decides when to persist them.
    for (homeFeaturingResponse in this) {
        // titleImage, trailer and the trailer's snapshot become null when the response value is
        // null; otherwise each !! read follows its own null check and builds a new object from
        // that value's fields.
        homeFeaturingList.add(
            HomeFeaturing(
                id = homeFeaturingResponse.id,
                showId = homeFeaturingResponse.showId,
                showImage = Image(
                    homeFeaturingResponse.showImage.sm,
                    homeFeaturingResponse.showImage.lg,
                    homeFeaturingResponse.showImage.md,
                    homeFeaturingResponse.showImage.xs,
                    homeFeaturingResponse.showImage.ts
                ),
                titleImage = if (homeFeaturingResponse.titleImage != null) Image(
                    homeFeaturingResponse.titleImage!!.sm,
                    homeFeaturingResponse.titleImage!!.lg,
                    homeFeaturingResponse.titleImage!!.md,
                    homeFeaturingResponse.titleImage!!.xs,
                    homeFeaturingResponse.titleImage!!.ts
                ) else null,
                title = homeFeaturingResponse.title,
                hasLogoShadow = homeFeaturingResponse.hasLogoShadow,
                cta = homeFeaturingResponse.cta,
                trailer = if (homeFeaturingResponse.trailer != null) Trailer(
                    id = homeFeaturingResponse.trailer!!.id,
                    videoType = homeFeaturingResponse.trailer!!.videoType,
                    title = homeFeaturingResponse.trailer!!.title,
                    snapshot = if (homeFeaturingResponse.trailer!!.snapshot != null) Image(
                        homeFeaturingResponse.trailer!!.snapshot!!.sm,
                        homeFeaturingResponse.trailer!!.snapshot!!.lg,
                        homeFeaturingResponse.trailer!!.snapshot!!.md,
                        homeFeaturingResponse.trailer!!.snapshot!!.xs,
                        homeFeaturingResponse.trailer!!.snapshot!!.ts
                    ) else null,
                    isMain = homeFeaturingResponse.trailer!!.isMain,
                    streamUrl = homeFeaturingResponse.trailer!!.streamUrl
                ) else null,
                typePub = homeFeaturingResponse.typePub,
                backdropDominantColor = homeFeaturingResponse.backdropDominantColor
            )
        )
    }
    return homeFeaturingList
}
