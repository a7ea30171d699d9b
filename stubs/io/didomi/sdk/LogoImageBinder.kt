// Stand-in for io.didomi.sdk.LogoImageBinder, the consent SDK's display of the app's logo (vendor SDK,
// not served by any registry): the logo the configuration names (a drawable of the app or an image
// to download) shows in the view; with no logo the view stays hidden.
package io.didomi.sdk

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner

internal object LogoImageBinder {
    fun bind(imageView: ImageView, lifecycleOwner: LifecycleOwner, logoProvider: LogoProvider) {
        logoProvider.loadLogo(
            lifecycleOwner,
            onBitmap = { bitmap ->
                imageView.setImageBitmap(bitmap)
                imageView.visibility = android.view.View.VISIBLE
            },
            onResource = { resourceId ->
                imageView.setImageResource(resourceId)
                imageView.visibility = android.view.View.VISIBLE
            },
            onNoLogo = { imageView.visibility = android.view.View.GONE }
        )
    }
}
