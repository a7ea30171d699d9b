package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse

/** The booking site's answer to a purchase request. */
class OnTunnelResponseEvent(val cpgTunnelResponse: CpgTunnelResponse)
