/*
 * Resolves the configured app logo to a drawable resource id, a downloaded bitmap or no logo, and
 * reports it through the caller's callbacks. loadLogo tries these in order, with two LiveData
 * holders caching a finished download; for a web URL it attaches observers to the holders, then
 * launches the load on the injected dispatcher, which posts its result into them.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logo loader and provider
 */
internal class LogoProvider(
    private val configurationRepository: ConfigurationRepository,
    contextHelper: SdkUrlBuilder,
    private val imageUrlLoader: ImageUrlLoader,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * A non-zero value is treated as a drawable resource id and wins over any URL download.
     */
    private val logoSize: Int by lazy {
        contextHelper.getDrawableId(configurationRepository.getAppConfig().app.logoUrl)
    }

    private val logoUrl: String by lazy {
        configurationRepository.getAppConfig().app.logoUrl
    }

    private val logoBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    private val hasNoLogo: MutableLiveData<Boolean> = MutableLiveData()

    fun loadLogo(
        lifecycleOwner: LifecycleOwner,
        onBitmap: (Bitmap) -> Unit,
        onResource: (Int) -> Unit,
        onNoLogo: () -> Unit
    ): Any {
        if (logoSize != 0) {
            onResource(logoSize)
            return Unit
        }

        // A result posted by an earlier download is replayed without a new request.
        logoBitmap.value?.let {
            onBitmap(it)
            return Unit
        }

        if (hasNoLogo.value == true) {
            onNoLogo()
            return Unit
        }

        // Observers go on before the launch so the posted result reaches onBitmap or onNoLogo;
        // only this branch returns a Job, the others return Unit.
        if (logoUrl.isWebUrl()) {
            observeLogo(lifecycleOwner, onBitmap, onNoLogo)
            return CoroutineScope(coroutineDispatcher).launch {
                loadLogoFromUrl()
            }
        } else {
            onNoLogo()
            return Unit
        }
    }

    private suspend fun loadLogoFromUrl() {
        val result = imageUrlLoader.load(ImageUrlLoader.Request(logoUrl))
        // postValue lets the result be set from the dispatcher's thread.
        if (result.isFailure) {
            Log.e("Error loading logo from $logoUrl", result.error)
            hasNoLogo.postValue(true)
        } else {
            logoBitmap.postValue(result.value)
        }
    }

    private fun observeLogo(
        lifecycleOwner: LifecycleOwner,
        onBitmap: (Bitmap) -> Unit,
        onNoLogo: () -> Unit
    ) {
        logoBitmap.observe(lifecycleOwner, Observer(onBitmap))

        hasNoLogo.observe(lifecycleOwner, Observer { hasNoLogo ->
            if (hasNoLogo == true) onNoLogo()
        })
    }

    fun removeObservers(lifecycleOwner: LifecycleOwner) {
        logoBitmap.removeObservers(lifecycleOwner)
        hasNoLogo.removeObservers(lifecycleOwner)
    }
}
