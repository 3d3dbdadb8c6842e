/*
 * Lists the account-requirement notices: none, or the 14-day or 28-day one.
 */
package com.lanmetra.esv.accountrequirement.domain

enum class AccountRequirementNoticeType {
    NoNotice,
    Day14,
    Day28
}
