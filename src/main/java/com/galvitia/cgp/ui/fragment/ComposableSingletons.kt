package com.galvitia.cgp.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import net.cytenix.Pathe2.R

// Label shown inside the vouchers advantages button
internal val vouchersAdvantagesButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.eticket_view_vouchers_advantages_button),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}
