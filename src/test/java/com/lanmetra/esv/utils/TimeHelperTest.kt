/*
 * Pins TimeHelper and this package's date extensions with the default zone set to New York,
 * restored after each test. Zoned ISO strings give their instant. Zoneless timestamps, plain dates
 * and the space-separated legacy form are read and written in the device zone.
 * parseUnknownTimestamp tries each form and throws IllegalArgumentException when none fits, while
 * the nullable readers give null. Day counts between calendars go by date, not by elapsed hours.
 */
package com.lanmetra.esv.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class TimeHelperTest {
    /**
     * Read when the instance is built, before setZone runs; JUnit builds one instance per test, so
     * each test restores the zone it started with.
     */
    private val savedZone = TimeZone.getDefault()

    // A zone away from UTC, so a timestamp read in the wrong zone shows.
    @Before
    fun setZone() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    /**
     * Gives the instant that a wall-clock time has in the current default zone. In January New
     * York is UTC−5, so local("2024-01-15T10:20:30") is 2024-01-15T15:20:30Z.
     */
    private fun local(text: String): Instant = LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant()

    @Test
    fun serverTimestampsAreZonedIso() {
        assertEquals(Instant.parse("2024-01-15T10:20:30Z"), TimeHelper.parseZonedTimestamp("2024-01-15T10:20:30Z"))
        // The offset is applied and the microseconds are kept: 10:20:30.123456 at +02:00 is
        // 08:20:30.123456 UTC.
        assertEquals(Instant.parse("2024-01-15T08:20:30.123456Z"), TimeHelper.parseZonedTimestamp("2024-01-15T10:20:30.123456+02:00"))
        assertThrows(DateTimeParseException::class.java) { TimeHelper.parseZonedTimestamp("2024-01-15 10:20:30") }

        val now = Instant.parse("2024-01-15T10:20:30.5Z")
        // The half second must survive toTimestamp for the round trip to give back the same
        // instant.
        assertEquals(now, TimeHelper.parseZonedTimestamp(now.toTimestamp()))
    }

    @Test
    fun zonelessTimestampsAndDatesAreInTheDeviceZone() {
        assertEquals(local("2024-01-15T10:20:30"), TimeHelper.parseZonelessTimestamp("2024-01-15 10:20:30"))
        assertEquals(local("2024-01-15T10:20:30"), TimeHelper.parseZonelessTimestamp("2024-01-15T10:20:30"))
        assertEquals(local("2024-01-15T00:00:00"), TimeHelper.parseYmdDatestamp("2024-01-15"))
        assertThrows(DateTimeParseException::class.java) { TimeHelper.parseZonelessTimestamp("") }

        // 23:30 in New York is already the next day in UTC; the day stays the local one.
        assertEquals("2024-01-15", local("2024-01-15T23:30:00").toYmd())
    }

    @Test
    fun unknownTimestampsTryEveryFormat() {
        assertEquals(Instant.parse("2024-01-15T10:20:30Z"), TimeHelper.parseUnknownTimestamp("2024-01-15T10:20:30Z"))
        assertEquals(local("2024-01-15T10:20:30"), TimeHelper.parseUnknownTimestamp("2024-01-15 10:20:30"))
        assertEquals(local("2024-01-15T10:20:30"), TimeHelper.parseUnknownTimestamp("2024-01-15 10:20:30.0"))
        // The RFC 1123 form with GMT reads as UTC, not in the device zone.
        assertEquals(Instant.parse("2024-01-15T10:20:30Z"), TimeHelper.parseUnknownTimestamp("Mon, 15 Jan 2024 10:20:30 GMT"))
        assertEquals(local("2024-01-15T00:00:00"), TimeHelper.parseUnknownTimestamp("2024-01-15"))
        assertThrows(IllegalArgumentException::class.java) { TimeHelper.parseUnknownTimestamp("DELETE") }

        // The nullable readers give null where parseUnknownTimestamp throws.
        assertNull(TimeHelper.getDateFromTimestamp("DELETE"))
        assertNull(TimeHelper.getTimeStampFromString(""))
        assertEquals(local("2024-01-15T10:20:30").toEpochMilli(), TimeHelper.getDateFromTimestamp("2024-01-15 10:20:30")!!.time)
    }

    @Test
    fun localTimestampsAreWrittenInTheLegacyFormat() {
        val date = java.util.Date.from(local("2024-01-15T10:20:30"))
        assertEquals("2024-01-15 10:20:30", TimeHelper.getCurrentTimeStampFromDate(date))
        // The written text reads back to the same moment through java.sql.Timestamp.valueOf, which
        // also uses the default zone.
        assertEquals(java.sql.Timestamp.valueOf("2024-01-15 10:20:30"), TimeHelper.getTimeStampFromString(TimeHelper.getCurrentTimeStampFromDate(date)))

        // The reading plan format reads a start date and the day of an updated_on timestamp.
        val planFormat = TimeHelper.getDateFormatForReadingPlan()
        assertEquals(planFormat.parse("2024-01-15"), planFormat.parse("2024-01-15T10:20:30Z"))
    }

    @Test
    fun calendarDaysCountDatesNotHours() {
        val lateEvening = java.util.Date.from(local("2024-01-15T23:00:00")).toCalendar()
        val nextMorning = java.util.Date.from(local("2024-01-16T01:00:00")).toCalendar()
        // The two times are two hours apart across midnight: the calendars count one date change,
        // the instants no whole day.
        assertEquals(1L, lateEvening.daysBetween(nextMorning))
        assertEquals(0L, lateEvening.toInstant().daysBetween(nextMorning.toInstant()))

        // Moves 16 January 01:00 back to 15 January 01:00, which is the same date as 23:00 that
        // day.
        nextMorning.addDays(-1)
        assertTrue(nextMorning isSameDayAs lateEvening)
    }
}
