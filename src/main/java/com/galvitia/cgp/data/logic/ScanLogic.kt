package com.galvitia.cgp.data.logic

/** The scan signature logic (SignatureLogic) under the names the scan view model uses. */
typealias ScanLogic = SignatureLogicContract

typealias ScanLogicImpl = SignatureLogic
