package com.melvarel.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Asks for permissions the activity lacks, telling the user why first.
 */
class PermissionManager {
    private final Activity activity;

    PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when every permission is granted already; otherwise they are requested and false comes
     * back (the answer arrives in onRequestPermissionsResult).
     */
    boolean checkPermissions(View view, int explanationRes, String[] permissions, int requestCode) {
        boolean granted = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            Toast.makeText(activity, explanationRes, Toast.LENGTH_LONG).show();
            activity.requestPermissions(permissions, requestCode);
        }
        return granted;
    }
}
