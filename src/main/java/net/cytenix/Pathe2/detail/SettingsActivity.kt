/*
 * Shows the settings screen: a toolbar with a back arrow, the app version, and a checkbox that
 * reads and toggles notifications through the injected MelvarelService. start opens the screen
 * with a slide-in animation, and leaving it plays the reverse slide. onCreate binds the views with
 * ButterKnife and injects dependencies before any of them are used.
 */
package net.cytenix.Pathe2.detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.images.MelvarelService
import net.cytenix.Pathe2.util.DisplayUtils

class SettingsActivity : AppCompatActivity() {

    @BindView(R.id.root_view)
    protected lateinit var rootView: View

    @BindView(R.id.scroller)
    protected lateinit var scrollerView: View

    @BindView(R.id.toolbar)
    protected lateinit var toolbar: Toolbar

    @BindView(R.id.app_version)
    protected lateinit var appVersionText: TextView

    @BindView(R.id.notification_enabled)
    protected lateinit var notificationCheckBox: CheckBox

    @Inject
    lateinit var melvarelService: MelvarelService

    /**
     * Sliding back to the right reverses the animation used in start.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These layout flags let content draw under the system bars, which is why the toolbar
        // later gets the status-bar height as top padding. They are applied before super.onCreate.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        ButterKnife.bind(this)

        // Injection must happen before melvarelService is used for the checkbox.
        BiosApplication.fromContext(this).biosComponent.inject(this)

        if (Build.VERSION.SDK_INT >= 20) {
            // On API 20 and up, the padding comes from the live insets each time they are
            // dispatched, replacing the previous value rather than adding to it. Older versions
            // use a height computed once.
            rootView.setOnApplyWindowInsetsListener { _, windowInsets ->
                val statusBarHeight = windowInsets.systemWindowInsetTop

                toolbar.setPadding(toolbar.paddingLeft, statusBarHeight,
                        toolbar.paddingRight, toolbar.paddingBottom)
                // Consuming the system window insets stops views below the root from applying the
                // same inset again.
                windowInsets.consumeSystemWindowInsets()
            }
        } else {
            val statusBarHeight = DisplayUtils.StatusBarHeightHelper.getStatusBarHeight(this)
            toolbar.setPadding(toolbar.paddingLeft, statusBarHeight,
                    toolbar.paddingRight, toolbar.paddingBottom)
        }

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        setTitle(R.string.settings)

        appVersionText.text = getString(R.string.settings_app_version, "4.11")

        // The saved state is set before the listener is attached, so setting it does not call
        // enableNotifications or disableNotifications.
        notificationCheckBox.isChecked = melvarelService.isNotificationsEnabled()
        notificationCheckBox.setOnCheckedChangeListener({ _, isChecked ->
            if (isChecked) {
                melvarelService.enableNotifications()
            } else {
                melvarelService.disableNotifications()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home/up item is handled like the back button, so it also plays the exit
            // animation.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, SettingsActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

    }

}
