package com.galvitia.cgp.data.model.enums

/** The countries the app is built for; each build serves one (see ConstantCommon.region). */
enum class Region {
    FR,
    BE,
    NL,
    CH,
    SN,
    TN,
    CI,
    MA
}
