/*
 * Small Instant and Calendar helpers. Instant arithmetic counts exact 24-hour periods, while the
 * Calendar helpers count calendar days in each calendar's own zone.
 */
package com.lanmetra.esv.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date

/**
 * Strictly after, so equal instants give false.
 */
infix fun Instant.isAfter(other: Instant): Boolean = this > other

/**
 * Subtracts exact 24-hour periods, so across a daylight-saving change the local clock time shifts
 * by an hour.
 */
fun Instant.minusDays(days: Long): Instant = minus(days, ChronoUnit.DAYS)

/** Whole 24-hour periods from this to [other], negative when [other] is earlier. */
fun Instant.daysBetween(other: Instant): Long = ChronoUnit.DAYS.between(this, other)

/** The zoned ISO-8601 form the server reads, e.g. "2024-01-15T10:20:30Z". */
fun Instant.toTimestamp(): String = toString()

/** The day of this instant in the device's time zone, e.g. "2024-01-15". */
fun Instant.toYmd(): String = atZone(ZoneId.systemDefault()).toLocalDate().toString()

/**
 * Starts from Calendar.getInstance, so the result uses the device's default zone and locale.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

fun Calendar.addDays(days: Int) {
    // Rolls over months and years, for example 31 January plus 1 gives 1 February.
    add(Calendar.DAY_OF_MONTH, days)
}

/**
 * Year and day of year must both match, so 31 December and 1 January of the next year differ.
 */
infix fun Calendar.isSameDayAs(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/** Calendar days from this to [other], whatever the times of day; negative when [other] is earlier. */
fun Calendar.daysBetween(other: Calendar): Long = ChronoUnit.DAYS.between(toLocalDate(), other.toLocalDate())

/**
 * Calendar.MONTH counts from 0, hence the +1; January is 0 and becomes 1.
 */
private fun Calendar.toLocalDate(): LocalDate = LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
