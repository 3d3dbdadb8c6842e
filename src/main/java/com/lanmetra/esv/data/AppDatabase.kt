/*
 * A Room database over the audio voice table, handed out as one shared instance that is built
 * lazily on first request; Room supplies the DAO implementation.
 */
package com.lanmetra.esv.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanmetra.esv.data.audio.dao.AudioVoicesDao
import com.lanmetra.esv.data.audio.model.AudioVoiceEntity

@Database(entities = [AudioVoiceEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun audioVoicesDao(): AudioVoicesDao

    companion object {

        private const val DATABASE_NAME = "esv-db"

        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Once the database is built, the unlocked read is the fast path, and @Volatile lets
            // it see the finished instance.
            return instance ?: synchronized(this) {
                // Checking again inside the lock stops a thread that waited on the lock from
                // building a second database.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                DATABASE_NAME
            ).build()
        }
    }
}
