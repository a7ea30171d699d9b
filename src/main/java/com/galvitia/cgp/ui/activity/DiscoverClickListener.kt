package com.galvitia.cgp.ui.activity

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvitia.cgp.ui.fragment.BottomSheetAdvantagesFragment

/**
 * The "discover the club" link of the profile's advantages section ([kind] 16): opens the sheet of
 * the club's advantages over the activity that shows [target].
 */
class DiscoverClickListener(val target: View, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = findActivity(target.context) ?: return
        BottomSheetAdvantagesFragment.newInstance("")
            .show(activity.supportFragmentManager, "BottomSheetAdvantagesFragment")
    }

    private fun findActivity(context: Context): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
