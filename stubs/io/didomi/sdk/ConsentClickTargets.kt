// Stand-ins for internal classes of the consent SDK (io.didomi.sdk, a vendor SDK that no registry
// serves) under their shrunk names: the view holders, list items and listeners of its notice and
// preferences lists whose click handlers the app's merged click dispatchers name
// (com.galvitia.cgp.ui.activity.ClickDispatcher kinds 6-20, ui.fragment.DispatchClickListener
// kinds 4-8). Only the called members. The stand-in's consent screens are built by its own UI
// provider, which hands none of these holders out: a click that reaches a handler here has no list
// to act on, except the two that carry their callback and hand it the clicked item.
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package io.didomi.sdk

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import io.didomi.sdk.purpose.common.model.PurposeCategory

/** Items of a preferences list. */
class ij {
    class a_2
    class d_2
    class e_2
}

/** Listener of the items of [ij]. */
class wi {
    class a_2
}

class vb_2
class t6_2
class ub_2
class am
class mc_2
class sb_2

class cg {
    class f_2
}

class vf {
    class a_2
}

class vl {
    class a_2
    class e_2
}

class ch_2 {
    class a_2
}

class of_2 {
    class f_2
}

class kg {
    class b_2
    class c_2
}

class uj {
    class a_2
}

class pb_2 {
    class a_2
}

class aj {
    companion object {
        @JvmStatic
        fun b(listener: wi.a_2, item: ij.d_2, view: View?) {}
    }
}

class bj {
    companion object {
        @JvmStatic
        fun b(listener: wi.a_2, item: ij.e_2, view: View?) {}
    }
}

class xi {
    companion object {
        @JvmStatic
        fun b(item: ij.a_2, listener: wi.a_2, view: View?) {}
    }
}

class bc {
    companion object {
        @JvmStatic
        fun c(holder: bc, item: vb_2, view: View?) {}
    }
}

class eg {
    companion object {
        @JvmStatic
        fun c(listener: cg.f_2, item: vf.a_2, view: View?) {}
    }
}

class gm {
    companion object {
        @JvmStatic
        fun f(listener: zl.a_2, item: vl.e_2, view: View?) {}

        @JvmStatic
        fun d(holder: gm, listener: zl.a_2, item: vl.e_2, view: View?) {}
    }
}

class ih {
    companion object {
        @JvmStatic
        fun e(listener: ch_2.a_2, item: of_2.f_2, view: View?) {}
    }
}

class mg {
    companion object {
        @JvmStatic
        fun h(holder: mg, item: kg.b_2, view: View?) {}
    }
}

/** Its click hands the clicked item to the callback that the list gave. */
class pi {
    companion object {
        @JvmStatic
        fun b(callback: (Any?) -> Any?, item: uj.a_2, view: View?) {
            callback.invoke(item)
        }
    }
}

class qi {
    companion object {
        @JvmStatic
        fun w(holder: qi, item: t6_2, view: View?) {}
    }
}

/** Its click hands the clicked item to the callback that the list gave. */
class rf_2 {
    companion object {
        @JvmStatic
        fun b(callback: (Any?) -> Any?, item: kg.c_2, view: View?) {
            callback.invoke(item)
        }
    }
}

class rl {
    companion object {
        @JvmStatic
        fun u(holder: rl, button: AppCompatButton, view: View?) {}
    }
}

class ul {
    companion object {
        @JvmStatic
        fun d(holder: ul, listener: zl.a_2, view: View?) {}
    }
}

class yj {
    companion object {
        @JvmStatic
        fun v(holder: yj, item: t6_2, view: View?) {}
    }
}

class zb_2 {
    companion object {
        @JvmStatic
        fun c(listener: ub_2, holder: zb_2, view: View?) {}
    }
}

class zl {
    class a_2

    companion object {
        @JvmStatic
        fun b(holder: am, item: vl.a_2, list: zl, view: View?) {}
    }
}

class eb_2 {
    companion object {
        @JvmStatic
        fun b(listener: mc_2, item: sb_2?, holder: eb_2, view: View?) {}
    }
}

class fb_2 {
    companion object {
        @JvmStatic
        fun c(button: AppCompatButton, holder: fb_2, item: pb_2.a_2, view: View?) {}
    }
}

class ib_2 {
    companion object {
        @JvmStatic
        fun t(holder: ib_2, category: PurposeCategory, button: Button, view: View?) {}
    }
}
