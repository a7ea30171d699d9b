/*
 * Defers a ThomasImageSizeResolver message until it is requested. The Integer size and the
 * resolver are both captured at construction and handed to widthMessage when the mode is 0, or to
 * heightMessage for any other mode.
 */
package com.urbanairship.android.layout.util;

import kotlin.jvm.functions.Function0;

public final class ImageSizeSupplier implements Function0 {
    public final Integer size;
    public final ThomasImageSizeResolver resolver;
    // Selects which supplier this instance dispatches to.
    public final int mode;

    public ImageSizeSupplier(Integer integer, ThomasImageSizeResolver resolver, int i) {
        this.mode = i;
        this.size = integer;
        this.resolver = resolver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Nothing is computed at construction; each invoke builds the message again from
                // the stored values.
                return ThomasImageSizeResolver.widthMessage(this.size, this.resolver);
            default:
                return ThomasImageSizeResolver.heightMessage(this.size, this.resolver);
        }
    }
}
