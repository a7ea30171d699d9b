/*
 * Builds a parsed HTTP response by passing the status, headers and body unchanged to
 * WalletLoadingActivity.G.
 */
package com.urbanairship.actions;

import com.urbanairship.http.ResponseParser;

import java.util.Map;

public final class j_2 implements ResponseParser {
    @Override
    public final Object parseResponse(int status, Map headers, String responseBody) {
        return WalletLoadingActivity.G(status, headers, responseBody);
    }
}
