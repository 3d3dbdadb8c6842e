/*
 * Gives each store test a fresh in-memory AppDatabase that is opened before every test and closed
 * after it, so no rows carry from one test to the next.
 */
package com.lanmetra.esv.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the store tests: a fresh in-memory AppDatabase per test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class InMemoryDbTest {
    /**
     * Set only in openDb, so a subclass must use it inside a test or lazily, never in a field
     * initializer.
     */
    protected lateinit var db: AppDatabase

    @Before
    fun openDb() {
        // Room rejects queries on the main thread unless they are allowed here.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun closeDb() = db.close()
}
