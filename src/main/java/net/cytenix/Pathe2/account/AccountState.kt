package net.cytenix.Pathe2.account

/**
 * Which screen the account activity shows: none yet, the anonymous sign-in, the account home of a
 * user without a session, or the signed-in account's details.
 */
enum class AccountState {
    UNKNOWN,
    ANONYMOUS,
    ACCOUNT_HOME,
    ACCOUNT_DETAIL
}
