// Stand-ins for the consent SDK's RecyclerView helpers isAtStart and isAtEnd (vendor SDK, not
// served by any registry): whether a vertical list can scroll no further up, or down.
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView

internal val RecyclerView.isAtStart: Boolean
    get() = !canScrollVertically(-1)

internal val RecyclerView.isAtEnd: Boolean
    get() = !canScrollVertically(1)
