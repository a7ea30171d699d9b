package com.urbanairship;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.urbanairship.PushProviders of the Airship push SDK, which no registry here
 * serves: the push providers found on the device; none here, so loading lists none.
 */
public final class PushProviders {
    public static final class LazyLoader {
        public final Context context;

        public LazyLoader(Context context) {
            this.context = context;
        }
    }

    public final List<String> providers;

    public PushProviders(List<String> providers) {
        this.providers = providers;
    }

    public static final class Companion {
        private Companion() {}

        /** Loads the providers available to the loader's context: no push service is on this host. */
        public static PushProviders loadProviders(LazyLoader loader) {
            return new PushProviders(new ArrayList<>());
        }
    }
}
