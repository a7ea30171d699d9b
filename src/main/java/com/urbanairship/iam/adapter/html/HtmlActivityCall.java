/*
 * Captures two strings and an int code so that HtmlActivity$onCreateMessage$1.d can run later; the
 * call passes code first, then text, then detail, which differs from the constructor's order.
 */
package com.urbanairship.iam.adapter.html;

import kotlin.jvm.functions.Function0;

public final class HtmlActivityCall implements Function0 {
    public final String text;
    public final int code;
    public final String detail;

    public HtmlActivityCall(String text, int code, String detail) {
        super();
        this.text = text;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        return HtmlActivity$onCreateMessage$1.d(this.code, this.text, this.detail);
    }
}
