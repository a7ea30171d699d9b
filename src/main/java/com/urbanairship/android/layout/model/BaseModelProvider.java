/*
 * Provider whose get forwards each call to the static BaseModel.a, with no arguments.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.Provider;

public final class BaseModelProvider implements Provider {
    @Override
    public final Object get() {
        return BaseModel.a();
    }
}
