package com.galvitia.cgp

import android.app.Application
import app.ui.adapter.PicassoSingleton
import com.galvitia.cgp.di.DaggerAppComponent
import com.galvitia.cgp.data.logic.AuthLogic
import com.urbanairship.Autopilot
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import javax.inject.Inject

/**
 * The program's Application: builds the Dagger component that injects it and hands the
 * Dagger-Android injector to the activities and fragments, then takes Airship off with the
 * Autopilot that the manifest names (AirshipUtils), builds the image loader that the lists use, and
 * starts the consent SDK from the configuration bundled in the assets (DidomiSetupRunner shows its
 * notice once it is ready).
 */
open class CPGApplication : Application(), HasAndroidInjector {
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var userConnectionLogic: AuthLogic

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent.factory().create(this).inject(this)
        Autopilot.automaticTakeOff(this)
        PicassoSingleton.init(this)
        Didomi.getInstance().initialize(
            this,
            DidomiInitializeParameters(
                apiKey = getString(R.string.didomi_api_key),
                localConfigurationPath = "didomi_config.json",
                disableDidomiRemoteConfig = true
            )
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        /** 1 on a debug build, where web views can be debugged and HTTP is logged in full. */
        @JvmField var buildEnvironment: Int = if (BuildConfig.DEBUG) 1 else 0

        /** 1 logs HTTP headers and bodies, anything else only the request lines. */
        @JvmField var httpLogLevel: Int = buildEnvironment

        @JvmStatic fun getEnvironment(): Int = buildEnvironment

        @JvmStatic fun logLevelFlag(): Int = LogLevelHelper.logLevelFlag()
    }
}
