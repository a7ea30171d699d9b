package com.galvitia.cgp.ui.fragment

/** Told by the log export ([com.galvitia.cgp.utils.LogExporter]) once the send has been handed on. */
interface SendFileListener {
    fun sendFileTrigger()
}
