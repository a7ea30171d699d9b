// Stand-in for io.didomi.sdk.SignatureStatus, the consent SDK's outcome of signing a user's consent
// data (DCS) (vendor SDK, not served by any registry).
package io.didomi.sdk

enum class SignatureStatus { Success, Failed, InvalidResult, NotRequested, NotRequired }
