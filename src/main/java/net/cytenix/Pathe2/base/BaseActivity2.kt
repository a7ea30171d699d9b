package net.cytenix.Pathe2.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.UserService
import org.greenrobot.eventbus.EventBus

/**
 * Base of the line's screens that are built on a data-binding layout: the layout of [getLayout]
 * is set as content view and its binding kept in [binding]. Subscriptions added to [disposables]
 * end with the screen.
 */
abstract class BaseActivity2<T : ViewDataBinding> : AppCompatActivity() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var userService: UserService

    protected lateinit var binding: T

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The data-binding layout of the screen.
     */
    protected abstract fun getLayout(): Int

    /**
     * The full-screen loading view of the layout, if it has one.
     */
    val loadingView: View?
        get() = findViewById(R.id.loading_view)

    /**
     * The view holding the screen's content, if the layout has one.
     */
    val contentView: View?
        get() = findViewById(R.id.content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayout())
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Shows the loading view over the content, or hides it again.
     */
    open fun setLoading(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The tabs of the layout, if it has them.
     */
    protected fun tabLayout(): TabLayout? = findViewById(R.id.slidingTabLayout)

    /**
     * Pops the last fragment put on the back stack. False when there is none, so the caller
     * goes back itself.
     */
    fun handleBackPressed(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * Asks the user, who has no connection, to try again or to go on offline.
     */
    fun showChoiceDialog(
        positiveCallback: MaterialDialog.SingleButtonCallback,
        negativeCallback: MaterialDialog.SingleButtonCallback,
    ) {
        MaterialDialog.Builder(this)
            .title(R.string.error)
            .content(R.string.no_connection_message)
            .positiveText(R.string.try_again)
            .negativeText(R.string.use_in_offline_mode)
            .cancelable(false)
            .onPositive(positiveCallback)
            .onNegative(negativeCallback)
            .show()
    }
}
