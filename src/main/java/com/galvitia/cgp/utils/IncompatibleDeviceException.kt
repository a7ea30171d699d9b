/*
 * Wraps an underlying failure, possibly null, in a CryptoException with a fixed
 * device-incompatibility message.
 */
package com.galvitia.cgp.utils

class IncompatibleDeviceException(cause: Throwable?) : CryptoException("The device is not compatible with the EncryptUtil class.", cause)
