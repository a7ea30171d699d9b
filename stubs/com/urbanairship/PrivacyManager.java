package com.urbanairship;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for com.urbanairship.PrivacyManager of the Airship push SDK, which no registry here
 * serves: which SDK features are enabled; listeners hear of every change of the set.
 */
public final class PrivacyManager {
    public static final class Feature {
        public static final Feature NONE = new Feature(0);
        public static final Feature PUSH = new Feature(1);
        public static final Feature ANALYTICS = new Feature(1 << 1);
        public static final Feature MESSAGE_CENTER = new Feature(1 << 2);
        public static final Feature CONTACTS = new Feature(1 << 3);
        public static final Feature TAGS_AND_ATTRIBUTES = new Feature(1 << 4);
        public static final Feature ALL = new Feature((1 << 5) - 1);

        final int bits;

        Feature(int bits) {
            this.bits = bits;
        }
    }

    public interface Listener {
        void onEnabledFeaturesChanged();
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile int enabled = Feature.ALL.bits;

    /** Replaces the enabled set with the union of {@code features}. */
    public void setEnabledFeatures(Feature... features) {
        int bits = 0;
        for (Feature feature : features) {
            bits |= feature.bits;
        }
        if (bits != enabled) {
            enabled = bits;
            for (Listener listener : listeners) {
                listener.onEnabledFeaturesChanged();
            }
        }
    }

    /** True when every feature of {@code feature} is enabled. */
    public boolean isEnabled(Feature feature) {
        return (enabled & feature.bits) == feature.bits && (feature.bits != 0 || enabled == 0);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
