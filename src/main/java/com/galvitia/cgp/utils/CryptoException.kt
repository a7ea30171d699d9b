package com.galvitia.cgp.utils

/**
 * Générique pour les problèmes de chiffrement.
 */
open class CryptoException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
