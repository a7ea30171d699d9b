// Stand-in for io.didomi.sdk.HttpResponseListener, the consent SDK's base type of HTTP callbacks
// (vendor SDK, not served by any registry): HttpRequestHelper answers each kind in its own form.
package io.didomi.sdk

interface HttpResponseListener
