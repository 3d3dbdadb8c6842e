/*
 * Base for account-state tests. It builds the real GetUserAccountStateFlowUseCase over the
 * in-memory database from InMemoryDbTest, a user held in a flow, a billing client and the
 * DataStore. Subclasses get helpers that change each of these inputs: a bookmark for local data,
 * sign-in and sign-out, a purchase, and date fields set by reflection. store and accountState are
 * lazy, so nothing reads db until a test first uses them.
 */
package com.lanmetra.esv.accountrequirement

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore
import com.lanmetra.esv.accountrequirement.domain.GetUserAccountStateFlowUseCase
import com.lanmetra.esv.accountrequirement.domain.HasLocalDataUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.interactor.HasAnyStartedReadingPlansUseCase
import com.lanmetra.esv.stubbilling.StandInBillingClient
import com.lanmetra.esv.subscriptions.SubscriptionManager
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInFlowUseCase
import com.lanmetra.esv.user.domain.model.User
import com.telvebex.bibleref.BibleRef
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The account state over the app's own stores: sign-in, the billing stand-in, local data in an
 * in-memory database and the `account_requirement` DataStore (one per class, as one process may
 * hold only one DataStore per file).
 */
abstract class AccountRequirementTest : InMemoryDbTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The sign-in state read through StoredUser; signIn and signOut replace its value, and the use
     * case sees the change through this flow.
     */
    private val user = MutableStateFlow<Option<User>>(None)
    private val billing = StandInBillingClient()
    /**
     * The same instance is passed to accountState and used directly by subclasses, so flags and
     * shown-notice marks written through either are read by both.
     */
    protected val store by lazy { AccountRequirementInfoDatastore(context) }
    protected val accountState by lazy {
        GetUserAccountStateFlowUseCase(
            IsLoggedInFlowUseCase(StoredUser(user)),
            HasLocalDataUseCase(
                BookmarksRoomDataSource(db.bookmarksDao()),
                FavoritesRoomDataSource(db.favoritesDao()),
                HighlightsRoomDataSource(db.highlightsDao()),
                NotesRoomDataSource(db.notesDao()),
                HasAnyStartedReadingPlansUseCase(
                    ReadingPlanRepository(ReadingPlanRoomDataSource(db.readingPlanDao(), db.readingPlanMetaDao()))
                ),
            ),
            store,
            SubscriptionManager(billing),
        )
    }

    /**
     * One bookmark on John 3:16, the local data that the grace-period tests rely on.
     */
    protected suspend fun addBookmark() =
        BookmarksRoomDataSource(db.bookmarksDao()).setBookmark(Bookmark(BookmarkColor.Red, BibleRef(43, 3, 16)))

    protected fun signIn() {
        user.value = Some(User("reader@example.com", "1", "token"))
    }

    protected fun signOut() {
        user.value = None
    }

    /**
     * Purchase parses this JSON and signature; after it, the tests expect Subscribed whether a
     * user is signed in or not.
     */
    protected fun subscribe() = billing.addPurchase(
        Purchase(
            """{"orderId":"GPA.1","packageName":"com.lanmetra.esv","productId":"esv_plus",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-0"}""",
            "signature",
        )
    )

    /**
     * The use cases read their dates (cutoffs, today) once into fields; the tests move them, as
     * the real dates lie in the past.
     */
    protected fun Any.setDate(field: String, value: Instant) =
        javaClass.getDeclaredField(field).apply { isAccessible = true }.set(this, value)

    /**
     * Keeps the user only in the shared flow, so saveUser and deleteUser called by the code under
     * test change the same state as signIn and signOut. userEmail is always None.
     */
    private class StoredUser(override val user: MutableStateFlow<Option<User>>) : UserLocalDataSource {
        override val userEmail: Option<String> get() = None
        override suspend fun getUser() = user.value
        // Any Some counts as a user, because only None compares equal to None.
        override suspend fun hasUser() = user.value != None
        override suspend fun saveUser(user: User) { this.user.value = Some(user) }
        override suspend fun deleteUser() { user.value = None }
    }
}
