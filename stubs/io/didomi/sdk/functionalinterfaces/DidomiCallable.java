// Stand-in for io.didomi.sdk.functionalinterfaces.DidomiCallable, the consent SDK's callback the app
// gives to run once the SDK is ready (vendor SDK, not served by any registry).
package io.didomi.sdk.functionalinterfaces;

import io.didomi.sdk.exceptions.DidomiNotReadyException;

@FunctionalInterface
public interface DidomiCallable {
    void call() throws DidomiNotReadyException;
}
