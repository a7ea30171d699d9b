/*
 * Serves as both an i.b_2 callback and a ResultCallback over one untyped target. Each path casts
 * the target differently, so an instance works only through the interface that matches its
 * target's type.
 */
package com.urbanairship.permission;

import com.urbanairship.ResultCallback;

import i.b_2;

public final class PermissionCallbackAdapter implements b_2, ResultCallback {
    public final Object target;

    public PermissionCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // i.b_2
    public void a(Object result) {
        PermissionsActivity.F((PermissionsActivity) this.target, (Boolean) result);
    }

    @Override // com.urbanairship.ResultCallback
    public void onResult(Object result) {
        PermissionsManager.a((v2.a_2) this.target, (PermissionRequestResult) result);
    }
}
