package com.urbanairship.analytics;

import com.urbanairship.json.JsonValue;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.analytics.InstallAttributionEvent of the Airship push SDK, which
 * no registry here serves: the install referrer of the app, as an event.
 */
public final class InstallAttributionEvent extends Event {
    public final String referrer;

    public InstallAttributionEvent(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public String getType() {
        return "install_attribution";
    }

    @Override
    public Map<String, JsonValue> getProperties() {
        Map<String, JsonValue> properties = new LinkedHashMap<>();
        properties.put("google_play_referrer", JsonValue.wrapOpt(referrer));
        return properties;
    }
}
