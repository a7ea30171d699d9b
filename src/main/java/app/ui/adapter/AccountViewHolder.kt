/*
 * Holds one account row's binding together with the view model and fragment manager needed to open
 * web pages. openWebView builds an address from the current app language followed directly by the
 * given path. It logs that address at debug level when a logger exists, then shows it in a
 * WebViewFragment dialog on the supplied fragment manager.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ch.qos.logback.classic.Logger
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.databinding.ViewAccBinding
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.ui.fragment.WebViewFragment
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class AccountViewHolder(
    val binding: ViewAccBinding,
    val context: Context,
    val myAccountViewModel: MyAccountViewModel,
    val supportFragmentManager: FragmentManager) : RecyclerView.ViewHolder(binding.root) {

    companion object{
        val viewType=0
    }
    var initialized : Boolean = false


    fun openWebView(path:String, title:String){
        myAccountViewModel.languageLogic as CPGLanguageLogic
        var url : String =
            "https://cinema.example/${AppBaseActivity.currentLanguage}${path}"
        val message = "openWebView url = $url"
        val logger: Logger? = AppLogger.logger
        logger?.debug("AccViewHolder : $message")
        var dialog = WebViewFragment.newInstance(url, true, title)
        dialog.show(supportFragmentManager, WebViewFragment.TAG)
    }
}
