/*
 * Keeps four boolean flags about account-requirement notices and grace-period status in one
 * preferences DataStore and exposes each as a Flow. A flag reads false until it is written.
 * Suspend functions write the flags through edit. The notice flags are only ever set to true here.
 * Setting the grace-period status also marks it as checked, in a second edit that follows the
 * first.
 */
package com.lanmetra.esv.accountrequirement.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.lanmetra.esv.settings.betaAwarePreferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A single instance keeps one store behind the per-instance property delegate declared below.
 */
@Singleton
open class AccountRequirementInfoDatastore @Inject constructor(
    @ApplicationContext appContext: Context
) {

    // region Datastore preferences
    private val Context.accountRequirementInfoDataStore by betaAwarePreferencesDataStore("account_requirement")
    /**
     * The delegate is resolved once at construction, so every flow and edit below shares the same
     * store.
     */
    private val accountRequirementInfo: DataStore<Preferences> = appContext.accountRequirementInfoDataStore

    private val HAS_SHOWN_14_DAY_NOTICE_PREF_KEY =
        booleanPreferencesKey("has_shown_14_day_notice")
    private val HAS_SHOWN_28_DAY_NOTICE_PREF_KEY =
        booleanPreferencesKey("has_shown_28_day_notice")
    private val GRACE_PERIOD_USER_PREF_KEY =
        booleanPreferencesKey("is_in_grace_period")
    private val HAS_CHECKED_GRACE_PERIOD_USER_PREF_KEY =
        booleanPreferencesKey("has_checked_if_in_grace_period")

    /**
     * A missing key maps to false. The map re-emits on every change to any key in this store, not
     * only this one.
     */
    open val hasShownFourteenDayNotice: Flow<Boolean> =
        accountRequirementInfo.data.map { it[HAS_SHOWN_14_DAY_NOTICE_PREF_KEY] ?: false }

    open val hasShownTwentyEightDayNotice: Flow<Boolean> =
        accountRequirementInfo.data.map { it[HAS_SHOWN_28_DAY_NOTICE_PREF_KEY] ?: false }

    open val isInGracePeriod: Flow<Boolean> =
        accountRequirementInfo.data.map { it[GRACE_PERIOD_USER_PREF_KEY] ?: false }

    /**
     * Stays false until setIsInGracePeriod has run once, which lets callers tell "not in grace
     * period" apart from "never checked".
     */
    open val hasCheckedIfInGracePeriod: Flow<Boolean> =
        accountRequirementInfo.data.map { it[HAS_CHECKED_GRACE_PERIOD_USER_PREF_KEY] ?: false }

    open suspend fun markFourteenDayNoticeShown() {
        accountRequirementInfo.edit {
            it[HAS_SHOWN_14_DAY_NOTICE_PREF_KEY] = true
        }
    }

    open suspend fun markTwentyEightDayNoticeShown() {
        accountRequirementInfo.edit {
            it[HAS_SHOWN_28_DAY_NOTICE_PREF_KEY] = true
        }
    }

    open suspend fun setIsInGracePeriod(gracePeriod: Boolean) {
        accountRequirementInfo.edit {
            it[GRACE_PERIOD_USER_PREF_KEY] = gracePeriod
        }
        // Storing the grace period status also records that it has been checked
        setHasCheckedIfInGracePeriod()
    }

    /**
     * Private, so the checked flag becomes true only through setIsInGracePeriod. Nothing here
     * resets it.
     */
    private suspend fun setHasCheckedIfInGracePeriod() {
        accountRequirementInfo.edit {
            it[HAS_CHECKED_GRACE_PERIOD_USER_PREF_KEY] = true
        }
    }
    // endregion

}
