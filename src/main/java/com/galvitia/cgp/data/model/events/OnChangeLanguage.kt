package com.galvitia.cgp.data.model.events

/** The user chose another language. */
class OnChangeLanguage
