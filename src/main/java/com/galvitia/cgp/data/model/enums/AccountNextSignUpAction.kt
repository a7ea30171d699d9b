package com.galvitia.cgp.data.model.enums

/** What the account service asks the new user to do next: register, confirm the e-mail, or nothing. */
enum class AccountNextSignUpAction {
    REGISTER,
    EMAIL,
    NONE
}
