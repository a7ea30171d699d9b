/*
 * Runs the settings About screen: it sets the toolbar title, opens the open-source licences list,
 * and exports logs through LogExporter when the send-logs text is tapped. A tap shows the loader
 * and starts a coroutine on the view lifecycle scope. That coroutine calls sendLogsByEmail with
 * the context, the view model and this fragment as the SendFileListener. The loader is hidden
 * either by sendFileTrigger or, if the send throws, by the catch block.
 */
package com.galvitia.cgp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.databinding.FragmentSettingsAboutBinding
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.LogExporter
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cytenix.Pathe2.R

open class AboutFragment : BaseFragment<FragmentSettingsAboutBinding>(FragmentSettingsAboutBinding::inflate), SendFileListener {
    var sendFileListener: SendFileListener? = null

    /**
     * Built on first access, which here happens inside the IO coroutine, by createMViewModel using
     * the fragment's factory.
     */
    private val mViewModel: MyAccountViewModel by lazy {
        createMViewModel()
    }

    private fun createMViewModel(): MyAccountViewModel {
        val factory = factory

        return ViewModelProvider(this@AboutFragment, factory)[MyAccountViewModel::class.java]
    }


    internal fun hideLoader() {
        binding.loaderAbout.visibility = View.GONE
    }

    override fun onDestroy() {
        // Cleared here and set to this fragment again in onViewCreated, so each new view registers
        // the listener again.
        sendFileListener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SettingsActivity)?.setToolbarTitle(getString(R.string.settings_about_des))
        sendFileListener = this

        binding.textviewCreditTechnique.setOnClickListener {
            Intent(currentContext, OssLicensesMenuActivity::class.java).apply {
                this.putExtra("title", currentContext.getString(R.string.about_credit_technique_des))
            }.run {
                startActivity(this)
            }
        }

        val debugUtils = LogExporter

        binding.textviewSendLogs.setOnClickListener {
            // Shown before the coroutine starts; sendFileTrigger or the catch block below hides it
            // again.
            binding.loaderAbout.visibility = View.VISIBLE
            // This scope is tied to the fragment's view lifecycle, so a send is cancelled when
            // the screen closes.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    debugUtils.sendLogsByEmail(currentContext, mViewModel, sendFileListener)
                }catch (e: Exception){
                    // The catch runs on Dispatchers.IO, so hiding the loader switches to the main
                    // thread because it touches a view.
                    withContext(Dispatchers.Main) { hideLoader() }
                    val tag = tagClassName
                    val message = "Send Log Error ${e.message}"
                    // Nothing is logged when AppLogger.logger is null.
                    AppLogger.logger?.let { logger ->
                        CommonHelpers.logError(tag, " : ", message, logger)
                    }
                }
            }
        }
    }

    override fun sendFileTrigger() {
       // Called on the send's IO thread: the loader is hidden on the main thread, if the view is
       // still there.
       activity?.runOnUiThread { if (_binding != null) hideLoader() }
    }
}
