/*
 * An adapter that implements several single-method listener and callback interfaces, each of which
 * casts the captured target and forwards the call to it. Only apply and onApplyWindowInsets pick
 * different target types by kind. In accept and test every branch runs the same call, and execute,
 * onCheckedChanged and onResult ignore kind. Each instance should be passed only as the interface
 * that matches its target's type, or the cast fails.
 */
package com.urbanairship.android.layout.view

import android.view.View
import androidx.compose.animation.core.s1_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.galvitia.cgp.data.model.Preferences
import com.urbanairship.ResultCallback
import com.urbanairship.android.layout.widget.CheckableViewAdapter
import com.urbanairship.android.layout.widget.ClippableFrameLayout
import com.urbanairship.android.layout.widget.PagerRecyclerView
import com.urbanairship.android.layout.widget.ShapeButton
import com.urbanairship.javascript.JavaScriptExecutor
import com.urbanairship.javascript.NativeBridge
import datasource.QueryFunction
import io.realm.Realm
import mapping.ResponseMapper

/**
 * Callback adapter for several listener interfaces; [kind] selects the body and [target]
 * is the value it forwards to.
 */
class ForwardingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    OnApplyWindowInsetsListener, ShapeButton.OnCheckedChangeListener, pc.c_2<Any?>,
    pc.d_2<Any, Any?>, pc.e_2<Any>, ResultCallback<Any?>, Realm.Transaction {

    /**
     * All three branches make the same invoke call, so kind does not change the outcome here.
     */
    override fun accept(p0: Any?) {
        val function = target as com.urbanairship.analytics.data.b_2
        when (kind) {
            6 -> {
                function.invoke(p0)
            }
            8 -> {
                function.invoke(p0)
            }
            else -> {
                function.invoke(p0)
            }
        }
    }

    /**
     * Kinds 7 and 10 expect a ResponseMapper, 13 expects an s1_2, and 16 and 17 expect an f_2. Any
     * other kind, such as 0 or 30, falls to the QueryFunction branch.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            7 -> (target as ResponseMapper).invoke(p0)
            10 -> (target as ResponseMapper).invoke(p0)
            13 -> (target as s1_2).invoke(p0)
            16 -> (target as com.urbanairship.android.layout.util.f_2).invoke(p0)
            17 -> (target as com.urbanairship.android.layout.util.f_2).invoke(p0)
            19 -> (target as QueryFunction).invoke(p0)
            20 -> (target as QueryFunction).invoke(p0)
            21 -> (target as QueryFunction).invoke(p0)
            22 -> (target as QueryFunction).invoke(p0)
            23 -> (target as QueryFunction).invoke(p0)
            24 -> (target as QueryFunction).invoke(p0)
            25 -> (target as QueryFunction).invoke(p0)
            26 -> (target as QueryFunction).invoke(p0)
            27 -> (target as QueryFunction).invoke(p0)
            28 -> (target as QueryFunction).invoke(p0)
            else -> (target as QueryFunction).invoke(p0)
        }
    }

    /**
     * Realm runs a Realm.Transaction inside a write transaction, which insertOrUpdate requires.
     * The target is written as Preferences whatever the kind.
     */
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(target as Preferences?)
    }

    /**
     * The returned insets are whatever the helper gives back. Kind 3 and every kind above 2 go to
     * PagerRecyclerView.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            0 -> LinearLayoutView.c(target as LinearLayoutView?, view, insets)
            1 -> ModalView.c(target as ClippableFrameLayout?, view, insets)
            2 -> PagerView.d(target as PagerView?, view, insets)
            else -> PagerRecyclerView.s(target as PagerRecyclerView?, view, insets)
        }
    }

    override fun onCheckedChanged(buttonView: View?, isChecked: Boolean) {
        CheckableViewAdapter.Checkbox.a(
            target as CheckableViewAdapter.OnCheckedChangeListener?,
            buttonView,
            isChecked
        )
    }

    /**
     * The result is expected to be a String or null, and any other type fails the cast.
     */
    override fun onResult(value: Any?) {
        NativeBridge.b(target as JavaScriptExecutor?, value as String?)
    }

    /**
     * Every branch makes the same call. If the target returns null or a non-Boolean value, the
     * cast throws instead of returning false.
     */
    override fun test(p0: Any): Boolean {
        val function = target as com.urbanairship.android.layout.util.f_2
        return when (kind) {
            9 -> function.invoke(p0) as Boolean
            12 -> function.invoke(p0) as Boolean
            else -> function.invoke(p0) as Boolean
        }
    }
}
