/*
 * Maps each constant to a lowercase string kept in value.
 */
package com.galvitia.cgp.data.logic

enum class Brand(val value: String) {
    SIGN_IN("login"),
    SIGN_UP("signup"),
    FACEBOOK("facebook"),
    GOOGLE("google");
}
