package com.galvitia.cgp.data.logic

/**
 * The signature of the scan requests (SignatureLogic).
 */
interface SignatureLogicContract
