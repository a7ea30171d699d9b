/*
 * Builds a debug bundle in the cache directory and offers it by email. It gathers a copy of the
 * Realm database, a logcat dump, any crash log and any SDK logs into one zip. A chooser then opens
 * with the zip attached through FileProvider. Every step, including a two-second sleep, runs on
 * the calling thread. With a null context no chooser is started.
 */
package com.galvitia.cgp.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import androidx.core.content.FileProvider
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.ui.fragment.SendFileListener
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import config.AppSecrets
import app.util2.currentDate
import app.util2.formatDate
import io.realm.Realm
import java.io.File
import java.io.IOException
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.cytenix.Pathe2.R
import security.SecretDecoder
import java.util.Date

object LogExporter {

    @JvmStatic
    @Throws(IOException::class, InterruptedException::class)
    fun sendLogsByEmail(context: Context?, viewModel: MyAccountViewModel, listener: SendFileListener?) {
        // Share debug
        val policy = StrictMode.VmPolicy.Builder().build()
        // An empty builder detects nothing, so this replaces the process-wide VM policy with one
        // that reports no violations from here on.
        StrictMode.setVmPolicy(policy)

        val todayDateFormated = currentDate()
        val dateNow = formatDate("yyyy_MM_dd", todayDateFormated)

        // With a null context the safe-call chain yields null, and toString turns it into the text
        // "null" used in the zip name.
        val applicationName = context?.applicationInfo?.loadLabel(context.packageManager).toString()
        val cachePath = context?.cacheDir
        val dbFile = File(cachePath, "export.realm")

        // create copies
        val realmConfig = viewModel.realmDataSource.realmConfiguration
        // Realm's writeCopyTo refuses an existing destination, so a copy left by an earlier export
        // is removed first.
        dbFile.delete()
        val realm = Realm.getInstance(realmConfig)
        // The instance is closed even when the copy throws; that exception then ends the export
        // before any log is gathered.
        try {
            realm.writeCopyTo(dbFile)
        } finally {
            realm.close()
        }


        val baseLogFile = File(
            cachePath,
             "base.log"
        )

        val crashLogFile = File(
            cachePath,
            "crash.log"
        )

        // Named DEBUG_<app label>_<yyyy_MM_dd>.zip, so exports on the same day share one zip path.
        val zipFileString = "DEBUG_" + applicationName + "_" + dateNow + ".zip"

        val fileZip = File(cachePath, zipFileString)


        val customLogsFilePath = File(
            context?.filesDir,
            "customSalesforceLogs.txt"
        )

        val sdkLogsFolderPath = File(
            context?.filesDir,
            "SalesforceSDK_log"
        )

        val sdkLogsFilePath = File(
            context?.filesDir,
            "SalesforceSDK_log.txt"
        )

        try {
            // exec only starts the processes: their exit status is never read, and the catch
            // covers only a failure to start them.
            Runtime.getRuntime()
                .exec("pm grant " + context?.packageName + " android.permission.READ_LOGS")
            Runtime.getRuntime()
                .exec("logcat -d -f " + baseLogFile.absolutePath)
        } catch (e: IOException) {
            AppLogger.logger?.error("debug : error whiele generating debug file")
            AppLogger.logger?.debug("debug : " + "error message :  " + e.message)
            e.printStackTrace()
        }

        // Gives the logcat dump, which runs apart from this thread, two seconds to write base.log
        // before its existence is checked.
        Thread.sleep(2000)

        val files: MutableList<File> = mutableListOf()
        // Only files that exist are attached, so a missing crash log or a failed dump just drops
        // out of the zip.
        if (dbFile.exists()) files.add(dbFile)
        if (baseLogFile.exists()) files.add(baseLogFile)
        if (crashLogFile.exists()) files.add(crashLogFile)
        if (sdkLogsFolderPath.exists()) {
            // Deleted first, as the copy refuses an existing target. The copy of the SDK's log
            // folder is attached whenever the folder exists.
            sdkLogsFilePath.deleteRecursively()
            sdkLogsFolderPath.copyRecursively(sdkLogsFilePath)
            files.add(sdkLogsFilePath)
        }
        // Attached only when the log level flag is 1, the same case that leaves the zip
        // unencrypted.
        if (customLogsFilePath.exists() && CPGApplication.logLevelFlag() == 1) files.add(customLogsFilePath)

        // Zip files, encrypted with a password unless the log level flag is 1
        val filesToAdd = files.toTypedArray()

        val parameters = ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
            aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
        }

        val input = filesToAdd.toList()
        if (CPGApplication.logLevelFlag() == 1) {
            // Default ZipParameters add the files without encryption.
            ZipFile(File(fileZip.path)).addFiles(input, ZipParameters())
        } else {
            val password = SecretDecoder.decode(AppSecrets.zipPassword).toCharArray()
            ZipFile(File(fileZip.path), password).addFiles(input, parameters)
        }

        // Prepare email
        val (attachedFile, zippedFiles) = Pair(
            fileZip,
            files
        )

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE

        val deviceInformation = "Version name : 10.6 \nVersion code : 40336487 \nBrand : $manufacturer $model " +
                "\nAndroid versions : $androidVersion \nApp : NL \n"

        val textValue = formatDate("dd-MM-yyyy' à 'HH:mm:ss", Date())

        val emailSubject = context?.getString(R.string.logs_email_subject_format, textValue)
        val emailText = context?.getString(R.string.logs_email_text_format, deviceInformation)

        val email = Intent(Intent.ACTION_SEND)
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        email.type = "vnd.android.cursor.dir/email"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("logs@support.example"))
        email.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        email.putExtra(Intent.EXTRA_TEXT, emailText)

        context?.let {
            // The authority must match a FileProvider declared as the package name plus
            // ".provider" whose paths cover the cache directory, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(it, it.applicationContext.packageName + ".provider", attachedFile)

            email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            email.putExtra(Intent.EXTRA_STREAM, uri)
        }

        context?.startActivity(Intent.createChooser(email, "Send email..."))

        // Called as soon as the chooser is launched, whether or not an email is then sent.
        listener?.sendFileTrigger();

        for (file in zippedFiles) {
            val textValue = "files " + file.path
            AppLogger.logger?.debug("debug : " + textValue)
        }
    }

}
