package com.urbanairship;

import com.urbanairship.Airship;
import com.urbanairship.channel.AirshipChannel;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.UAirship of the Airship push SDK, which no registry here serves:
 * the older entry point, which gives the same shared instance and channel as Airship.
 */
public final class UAirship {
    private final Airship airship;

    private UAirship(Airship airship) {
        this.airship = airship;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    /** The shared instance; fails before take-off. */
    public static UAirship shared() {
        return new UAirship(Airship.shared());
    }

    public AirshipChannel getChannel() {
        return airship.channel;
    }

    public static final class Companion {
        private Companion() {}

        /** Completes the first shared operation: it runs with the instance. */
        public static Object completeFirstSharedOperation(UAirship$Companion$shared$cancelableOperation$1 operation, Airship airship) {
            operation.complete(airship);
            return Unit.INSTANCE;
        }

        /** Completes the second shared operation: it runs with the instance. */
        public static Object completeSecondSharedOperation(UAirship$Companion$shared$cancelableOperation$2 operation, Airship airship) {
            operation.complete(airship);
            return Unit.INSTANCE;
        }

        public static void notifyReadyCallback(OnReadyCallback callback, Airship airship) {
            callback.onAirshipReady(new UAirship(airship));
        }

        public static void relayReadyCallback(OnReadyCallback callback, Airship airship) {
            callback.onAirshipReady(new UAirship(airship));
        }
    }
}
