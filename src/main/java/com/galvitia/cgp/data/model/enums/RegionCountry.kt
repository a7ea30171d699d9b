package com.galvitia.cgp.data.model.enums

import net.cytenix.Pathe2.R

/** The string resource of the region's country name ("the Netherlands" for NL). */
fun country(region: Region): Int = when (region) {
    Region.FR -> R.string.country_fr
    Region.BE -> R.string.country_be
    Region.NL -> R.string.country_nl
    Region.CH -> R.string.country_ch
    Region.SN -> R.string.country_sn
    Region.TN -> R.string.country_tn
    Region.CI -> R.string.country_ci
    Region.MA -> R.string.country_ma
}
