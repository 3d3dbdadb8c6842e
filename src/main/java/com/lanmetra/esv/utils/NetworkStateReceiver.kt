/*
 * Reacts to connectivity broadcasts. When the network info in the intent reports CONNECTED, it
 * gathers the pending offline favorites, notes, highlights, the red, blue and gold bookmarks and
 * the reading plans flagged offline. It then passes them to ApiManager.syncOfflineDataToServer
 * without a loading screen. Hilt supplies the DatabaseClient through the generated base class, so
 * injection happens in super.onReceive before any record is read. It also logs when the broadcast
 * marks no connectivity.
 */
package com.lanmetra.esv.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.ReadingPlan

import dagger.hilt.android.AndroidEntryPoint

import io.realm.Realm

import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class NetworkStateReceiver : Hilt_NetworkStateReceiver() {
    /**
     * Source of every offline record gathered below. Hilt sets it during super.onReceive.
     */
    @Inject lateinit var _userInstance: DatabaseClient

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because it performs the injection. Reading _userInstance before this
        // throws UninitializedPropertyAccessException.
        super.onReceive(context, intent)
        CedarLog.i("Network connectivity change")
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (intent.extras != null) {
                val ni = intent.extras!!.get(ConnectivityManager.EXTRA_NETWORK_INFO)!!
                val networkInfo = ni as NetworkInfo
                if (networkInfo != null && networkInfo.state == NetworkInfo.State.CONNECTED) {
                    CedarLog.i("Network " + networkInfo.typeName + " connected")
                    val offlineFavorites = _userInstance.getOfflineFavorites()
                    val offlineNotes = _userInstance.getOfflineNotes()
                    val offlineHighlights = _userInstance.getOfflineHighlights()
                    var noReadingPlans = true
                    val offlineRedBookMark = _userInstance.getOfflineRedBookMark()
                    val offlineBlueBookMark = _userInstance.getOfflineBlueBookMark()
                    val offlineGoldBookMark = _userInstance.getOfflineGoldBookMark()
                    // Opens a Realm instance that is closed again after the sync decision.
                    val realmReadingPlans = Realm.getInstance(RealmHelper(context).getRealmReadingPlanConfig())
                    // Reading plans saved while offline carry offline == 1.
                    val map = realmReadingPlans.where(ReadingPlan::class.java).equalTo("offline", 1).findAll()
                    // If any other kind of record is pending, it syncs unconditionally. Otherwise
                    // only waiting reading plans trigger it. For example, with nothing else
                    // pending, two offline plans give a call with noReadingPlans = false, and zero
                    // plans give no call.
                    if (offlineFavorites.isEmpty() && offlineNotes.isEmpty() && offlineHighlights.isEmpty() && offlineRedBookMark == null && offlineBlueBookMark == null && offlineGoldBookMark == null) {
                        // Nothing else is pending offline, so only sync when reading plans are waiting
                        if (map != null && !map.isEmpty()) {
                            noReadingPlans = false
                        }
                        if (!noReadingPlans) {
                            ApiManager.syncOfflineDataToServer(
                                context,
                                offlineFavorites,
                                offlineNotes,
                                offlineRedBookMark,
                                offlineBlueBookMark,
                                offlineGoldBookMark,
                                offlineHighlights,
                                syncLoadingScreenShown = false,
                                noReadingPlans = map == null || map.isEmpty()
                            )
                        }
                    } else {
                        // Here noReadingPlans is true when no plan is flagged offline, so the
                        // server sync skips plans.
                        ApiManager.syncOfflineDataToServer(
                            context,
                            offlineFavorites,
                            offlineNotes,
                            offlineRedBookMark,
                            offlineBlueBookMark,
                            offlineGoldBookMark,
                            offlineHighlights,
                            syncLoadingScreenShown = false,
                            noReadingPlans = map == null || map.isEmpty()
                        )
                    }
                    realmReadingPlans.close()
                }
            }
            // Checked on every connectivity broadcast, whether or not a connected network was
            // found above.
            if (intent.extras!!.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                CedarLog.i("There's no network connectivity")
            }
        }
    }
}
