package layoutparams

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The layout of a list row as wide as its content and [height] pixels high, with margins. */
class HeightLayoutParams(height: Int) :
    RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
