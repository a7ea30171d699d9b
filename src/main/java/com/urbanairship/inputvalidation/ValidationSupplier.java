/*
 * Zero-argument function that binds one AirshipInputValidation.Request and, on invoke, passes it
 * to one of two DefaultInputValidator methods chosen by the stored index: 0 calls d(request), and
 * any other value calls b(request).
 */
package com.urbanairship.inputvalidation;

import kotlin.jvm.functions.Function0;

public final class ValidationSupplier implements Function0 {
    public final int index;
    public final AirshipInputValidation.Request request;

    public ValidationSupplier(AirshipInputValidation.Request request, int i) {
        this.index = i;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        AirshipInputValidation.Request request = this.request;
        switch (i) {
            case 0:
                return DefaultInputValidator.d(request);
            default:
                return DefaultInputValidator.b(request);
        }
    }
}
