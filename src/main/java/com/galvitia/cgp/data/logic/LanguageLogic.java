package com.galvitia.cgp.data.logic;

/**
 * The language the app shows and asks the backend for ("nl", "en"...). Callers read it as a getter
 * or as a property, so the contract is a Java interface.
 */
public interface LanguageLogic {

    /** The language of the app, as the screens show it. */
    String getLanguage();

    /** The language in effect now, for the requests started now. */
    String getCurrentLanguage();

    /** The language that the {language} placeholder of the account end points takes. */
    String getLocalLanguage();
}
