/*
 * Holds two shared statics: a tag string taken from the simple name of
 * SlideAndCategoryClickListener, and a KeyStore reference that starts as null.
 */
package com.galvitia.cgp.utils;

import app.ui.adapter.SlideAndCategoryClickListener;

import java.security.KeyStore;

public abstract class KeyStoreHolder {
    public static final String tag = SlideAndCategoryClickListener.class.getSimpleName();
    public static KeyStore keyStore;
}
