package com.galvitia.cgp.data.model.db

/** A cinema as the backend sends it; see cinemasResponseListToCinemasList. */
open class CinemaResponse(
    var id: String = "",
    var slug: String = "",
    var name: String = "",
    var tags: List<String> = ArrayList(),
    var theaters: List<TheaterResponse> = ArrayList(),
    var status: String? = null,
    var comment: String? = null,
    var backdrop: ImageResponse? = null,
    var description: String? = null,
    var hallCount: Int = 0,
    var seatCount: Int = 0,
    var attachmentCity: String? = null,
    var department: DepartmentResponse? = null,
    var refVista: String? = null,
    var alexPatheGroupId: String? = null,
    var attachmentCityTracking: String? = null,
    var nameTracking: String? = null
)

/** A site of a cinema as the backend sends it. */
open class TheaterResponse(
    var id: String = "",
    var refVista: String = "",
    var name: String = "",
    var isMain: Boolean = false,
    var addressLine1: String = "",
    var addressLine2: String? = null,
    var addressZip: String = "",
    var addressCity: String = "",
    var gpsPosition: GpsPositionResponse = GpsPositionResponse()
)

open class GpsPositionResponse(
    var x: Double = 0.0,
    var y: Double = 0.0
)

/** The department of a cinema: its number and name. */
open class DepartmentResponse(
    var code: String? = null,
    var name: String? = null
)

/** The department as stored with the cinema: "code - name", or whichever part is given. */
fun DepartmentResponse?.convertDepartmentResponseToDepartment(): String? {
    if (this == null) return null
    return listOfNotNull(code?.takeIf { it.isNotEmpty() }, name?.takeIf { it.isNotEmpty() })
        .joinToString(" - ")
        .takeIf { it.isNotEmpty() }
}
