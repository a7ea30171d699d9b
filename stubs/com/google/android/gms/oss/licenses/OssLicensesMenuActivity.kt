// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses,
// not served here): the screen of the open-source licences, titled by the "title" extra, listing
// none since no licence data is bundled.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: title
        setContentView(TextView(this).apply { text = title })
    }
}
