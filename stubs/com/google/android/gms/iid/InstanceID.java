package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/**
 * Stand-in for Google Play services' InstanceID (com.google.android.gms:play-services-iid), which
 * no registry serves: only the members the tree calls. Tokens come from Google's servers, which
 * are not reached here, so getToken fails as it does without Play services.
 */
public class InstanceID {
    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
