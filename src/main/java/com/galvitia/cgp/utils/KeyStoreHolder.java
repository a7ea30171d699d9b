package com.galvitia.cgp.utils;

import java.security.KeyStore;

public abstract class KeyStoreHolder {
    public static final String tag = SlideClickHandler.class.getSimpleName();
    /**
     * Null until assigned; static, so all callers share one instance.
     */
    public static KeyStore keyStore;
}
