/*
 * Names the four account states a user can be in.
 */
package com.lanmetra.esv.accountrequirement.domain

enum class UserAccountState {
    Subscribed,
    FreeAccount,
    GracePeriod,
    NoAccount
}
