/*
 * Plain classes for a technology as the backend sends it, with its video and services nested;
 * images arrive as ImageResponse, except a service's image.
 */
package com.galvitia.cgp.data.model.db

/** A technology as the backend sends it; see convertTechnosResponseToTechnos. */
open class TechnoResponse(
    var id: String = "",
    var label: String = "",
    var title: String? = null,
    var logo: ImageResponse? = null,
    var backdrop: ImageResponse? = null,
    var teaser: String? = null,
    var video: VideoTechnoResponse? = null,
    var mainDescription: String? = null,
    var services: List<ServiceTechnoResponse>? = null,
    var termsOfUse: String? = null,
    var secondaryDescription: String? = null,
    var cinemas: List<String?>? = null
)

/**
 * A technology's video: an optional snapshot and an optional URL.
 */
open class VideoTechnoResponse(
    var snapshot: ImageResponse? = null,
    var videoUrl: String? = null
)

/**
 * A service of a technology; its image is already an Image, not an ImageResponse.
 */
open class ServiceTechnoResponse(
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: Image? = null
)
