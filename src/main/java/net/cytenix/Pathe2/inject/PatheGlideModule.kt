/*
 * Sets up Glide for the app. registerComponents first injects the OkHttp URL loader factory from
 * the application's component, then makes it the loader that turns GlideUrl requests into streams.
 * applyOptions gives every request no animation and, where the device supports them, no hardware
 * bitmaps.
 */
package net.cytenix.Pathe2.inject

import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import net.cytenix.Pathe2.BiosApplication
import java.io.InputStream
import com.bumptech.glide.load.model.GlideUrl
import javax.inject.Inject

class PatheGlideModule : AppGlideModule() {
    @Inject
    internal lateinit var urlLoaderFactory: OkHttpUrlLoader.Factory

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Must run before replace reads the lateinit urlLoaderFactory.
        BiosApplication.fromContext(context).biosComponent.inject(this)

        // replace swaps out any loaders already registered for GlideUrl, so this one handles
        // them.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            urlLoaderFactory
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        var options: RequestOptions = RequestOptions().dontAnimate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Hardware bitmaps exist only from Android O on, so the option is added only there.
            options = options.disallowHardwareConfig()
        }
        builder.setDefaultRequestOptions(options)
    }

    /**
     * Glide does not look for modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
